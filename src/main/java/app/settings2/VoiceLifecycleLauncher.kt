package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment

internal suspend fun SettingsVoiceFragment.launchVoiceState() {
    // Dropping below STARTED cancels both launches together, and they restart on the next start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Both collectors never return, so each runs in its own coroutine
        launch { collectVoiceSwitches() }
        launch { collectVoiceLinguist() }
        // The voice row also follows the voice the linguist applies to the engine.
        launch { settingsStore.ttsManager.currentVoice.collect { binding.voiceSelection.setSummary(it?.displayName ?: "") } }
    }
}

/** The launcher form the voice screen starts: `new VoiceLifecycleLauncher(fragment, null)` runs [launchVoiceState]. */
class VoiceLifecycleLauncher(private val fragment: SettingsVoiceFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.launchVoiceState()
}
