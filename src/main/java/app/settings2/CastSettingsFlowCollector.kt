package app.settings2

import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment

/**
 * Suspends for as long as the cast settings flow keeps emitting.
 */
suspend fun SettingsCastFragment.castSettingsFlowCollector() {
	// Each switch shows the stored value of the column its toggle writes, and the popup row the
	// stored duration (31 stands for "until dismissed").
	viewModel.settingsState.collect {
		binding.firstSwitch.setChecked(it.castShowPopup)
		binding.secondSwitch.setChecked(it.enunciateCasting)
		binding.thirdSwitch.setChecked(it.repeatCallsCasting)
		binding.fourthSwitch.setChecked(it.castSpeakNumbers)
		binding.actionPreference.setSummary(
			if (it.castPopupDuration.coerceIn(1, 31) == 31) getString(R.string.popup_until_dismissed)
			else resources.getQuantityString(R.plurals.popup_seconds, it.castPopupDuration, it.castPopupDuration),
		)
	}
}
