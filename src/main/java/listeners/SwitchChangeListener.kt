package listeners

import androidx.lifecycle.viewModelScope
import app.settings.setProvideDebugData
import app.settings.setShowPatternButton
import databinding.HomeBinding
import databinding.PatternSelectorBinding
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment

/**
 * A change handler; kind picks the screen and what the value is: 4 is the home screen's binding,
 * dropped with its view (its recent balls row lets go of the adapter); 7 is the pattern selector's
 * binding, dropped with its view (its list lets go of the adapter); 8 is the pattern settings'
 * switch, which stores whether patterns are in use (showPatternButton); 9 is the settings root's
 * debug-data switch, which stores the consent to send debug data (provideDebugData).
 */
class SwitchChangeListener(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (value as HomeBinding).recentBallsList.adapter = null
            7 -> (value as PatternSelectorBinding).patternList.adapter = null
            8 -> {
                val checked = value as Boolean
                val viewModel = (target as SettingsPatternFragment).getViewModel()
                viewModel.viewModelScope.launch { viewModel.setShowPatternButton(checked) }
            }
            9 -> {
                val checked = value as Boolean
                val viewModel = (target as SettingsRootFragment).getViewModel()
                viewModel.viewModelScope.launch { viewModel.setProvideDebugData(checked) }
            }
            else -> throw IllegalArgumentException("No switch handler $kind")
        }
    }
}
