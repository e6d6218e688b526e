/*
 * Opens the call-time selector dialog for the auto-call interval, seeded with the stored
 * autoSeconds value; ExtendedParcel wraps this as a suspend block so it can be launched from a
 * coroutine scope, which it ignores.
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
 * first() suspends for one snapshot of the settings, so the dialog starts at the value stored when
 * the row was tapped and later changes do not reach it.
 */
suspend fun SettingsCallFragment.autoCallTimeSelectorAction() = findNavController().navigateTo(
	CallTimeSelectorDirections(
		TimeSelectionType.AutoCall, viewModel.settingsState.first().autoSeconds,
	),
)

/** The job the auto-seconds row launches: `new ExtendedParcel(fragment, null)` runs [autoCallTimeSelectorAction]. */
class ExtendedParcel(private val fragment: SettingsCallFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.autoCallTimeSelectorAction()
}
