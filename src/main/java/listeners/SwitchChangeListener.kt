package listeners

import androidx.lifecycle.viewModelScope
import app.settings.setProvideDebugData
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment

/**
 * A switch's change handler; kind picks the screen: 9 is the settings root's debug-data switch,
 * which stores the consent to send debug data (provideDebugData).
 */
class SwitchChangeListener(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            9 -> {
                val viewModel = (target as SettingsRootFragment).getViewModel()
                viewModel.viewModelScope.launch { viewModel.setProvideDebugData(checked) }
            }
            else -> throw IllegalArgumentException("No switch handler $kind")
        }
    }
}
