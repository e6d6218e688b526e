/*
 * Handles a switch's checked change according to kind. Only kind 1 is handled: it casts the target
 * to QuickActionsFragment and launches ApplyGameIdContinuation with the new state in that
 * fragment's view model scope.
 */
package toggles

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.base.fragment.ApplyGameIdContinuation
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.controller.QuickActionsFragment

/**
 * A screen's switch listener, by kind: 1, the quick actions' reverse-call switch, turns reverse
 * calls on for the current game (the caller then follows a call of 12 with 21) or off.
 */
class CheckedChangeListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Any other kind throws on the first change, not when the listener is constructed.
        when (kind) {
            1 -> {
                val viewModel = (target as QuickActionsFragment).viewModel.value
                viewModel.viewModelScope.launch(block = ApplyGameIdContinuation(checked, viewModel))
            }
            else -> throw IllegalArgumentException("No switch listener $kind")
        }
    }
}
