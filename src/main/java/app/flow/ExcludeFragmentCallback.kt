package app.flow

import kotlinx.coroutines.flow.FlowCollector
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.views.settings.newsettings.KeyboardShortcutsFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment
import app.service.flows.TtsEngine

/**
 * A screen's collector; kind picks the screen: 5 hands the keyboard shortcuts to their list,
 * 10 shows the settings root's debug-data switch, 11 shows the selected speech engine on the voice
 * screen's engine row.
 */
class ExcludeFragmentCallback(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> (target as KeyboardShortcutsFragment).shortcutsAdapter?.submitList(value as List<*>)
            10 -> (target as SettingsRootFragment).getBinding().firstSwitch.setChecked((value as SettingsEntity).provideDebugData)
            11 -> (target as SettingsVoiceFragment).getBinding().castVolume.setSummary((value as TtsEngine?)?.label ?: "")
            else -> throw IllegalArgumentException("No collector $kind")
        }
    }
}
