package app.settings2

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
    }
}
