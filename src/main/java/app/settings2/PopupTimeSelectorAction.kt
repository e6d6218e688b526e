/*
 * Opens the call-time selector dialog for the popup duration, seeded with the stored
 * popupDuration; SettingsCallJob wraps this as a suspend block so it can be launched from a
 * coroutine scope.
 */
package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.findNavController
import app.navigation.navigateTo
import kotlinx.coroutines.flow.first
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

/**
 * first() takes only the snapshot current at the tap, so the dialog opens on that value.
 */
suspend fun SettingsCallFragment.popupTimeSelectorAction() = findNavController().navigateTo(
	CallTimeSelectorDirections(
		TimeSelectionType.Popup, viewModel.settingsState.first().popupDuration,
	),
)

/** The job the popup-duration row launches: `new SettingsCallJob(fragment, null)` runs [popupTimeSelectorAction]. */
class SettingsCallJob(private val fragment: SettingsCallFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.popupTimeSelectorAction()
}
