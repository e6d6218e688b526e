/*
 * Opens the cast settings' time-selector dialog for the popup duration, seeded with the stored
 * castPopupDuration. CastPreferenceListener is a plain no-argument callback that starts this
 * suspend navigation in a new coroutine.
 */
package app.settings2

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.navigation.navigateTo
import kotlinx.coroutines.flow.first
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

suspend fun SettingsCastFragment.castPopupTimeSelectorAction() {
	findNavController().navigateTo(
		CastTimeSelectorDirections(
			TimeSelectionType.CastPopup, viewModel.settingsState.first().castPopupDuration,
		),
	)
}

/**
 * The cast popup-duration row's click (kind 4): runs [castPopupTimeSelectorAction] in the
 * fragment's lifecycle scope.
 */
class CastPreferenceListener(private val fragment: SettingsCastFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        // lifecycleScope belongs to the fragment, not its view, so the launch is cancelled only
        // when the fragment itself is destroyed.
        fragment.lifecycleScope.launch { fragment.castPopupTimeSelectorAction() }
    }
}
