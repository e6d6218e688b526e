package app.settings2

import androidx.navigation.fragment.findNavController
import app.navigation.navigateTo
import kotlinx.coroutines.flow.first
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

/**
 * Takes one settings snapshot, so the dialog opens with the stored cast popup duration.
 */
suspend fun SettingsCastFragment.castPopupTimeSelectorAction() {
	findNavController().navigateTo(
		CastTimeSelectorDirections(
			TimeSelectionType.CastPopup, viewModel.settingsState.first().castPopupDuration,
		),
	)
}
