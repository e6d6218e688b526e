/*
 * Streams the TTS manager's selectedEngineView into an ExcludeFragmentCallback bound to the voice
 * fragment.
 */
package app.settings2

import app.flow.ExcludeFragmentCallback
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment

internal suspend fun SettingsVoiceFragment.collectVoiceLinguist() {
    settingsStore.ttsManager.selectedEngineView.collect(ExcludeFragmentCallback(this, 11))
}
