package app.settings2

import androidx.navigation.fragment.findNavController
import app.navigation.navigateTo
import kotlinx.coroutines.flow.first
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType

/**
 * first() reads a single value, then navigates with the current popup duration.
 */
suspend fun SettingsCallFragment.popupTimeSelectorAction() = findNavController().navigateTo(
	CallTimeSelectorDirections(
		TimeSelectionType.Popup, viewModel.settingsState.first().popupDuration,
	),
)
