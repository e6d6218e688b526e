package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.findNavController
import app.navigation.navigateTo
import kotlinx.coroutines.flow.first
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

/**
 * first() suspends until a state is available. A rate of 1.25 is sent as 125, and toInt truncates,
 * so 0.999 gives 99.
 */
internal suspend fun SettingsVoiceFragment.launchSpeechRateDialog() {
    // The selector works in percent, the stored speech rate is a factor
    val directions = VoiceFragmentDirections.actionSettingsVoiceFragmentToTimeSelectorDialog(
        TimeSelectionType.SpeechRate,
        (viewModel.settingsState.first().speechRate * 100).toInt()
    )
    findNavController().navigateTo(directions)
}

/** The launcher form the voice screen starts: `new SpeechRateDialogLauncher(fragment, null)` runs [launchSpeechRateDialog]. */
class SpeechRateDialogLauncher(private val fragment: SettingsVoiceFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.launchSpeechRateDialog()
}
