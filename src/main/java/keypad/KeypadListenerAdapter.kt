package keypad

import androidx.lifecycle.viewModelScope
import app.base.fragment.counterActionRunner
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.controller.CrazyNumberDialog
import widgetsupport.KeypadListener

/**
 * A screen's keypad listener, by kind: 16, the crazy number dialog's, calls the crazy number of
 * the digit pressed (its "Crazy N!" and every ball ending in N, in the activity's view model, so
 * it goes on after the dialog closes) and closes the dialog; its erase key does nothing.
 */
class KeypadListenerAdapter(private val target: Any, private val kind: Int) : KeypadListener {
    override fun onDigit(digit: Int) {
        when (kind) {
            16 -> {
                val dialog = target as CrazyNumberDialog
                val viewModel = dialog.viewModel.value
                viewModel.viewModelScope.launch { viewModel.counterActionRunner(digit) }
                dialog.dismiss()
            }
            else -> throw IllegalArgumentException("No keypad listener $kind")
        }
    }

    override fun onErase() {
        if (kind != 16) throw IllegalArgumentException("No keypad listener $kind")
    }
}
