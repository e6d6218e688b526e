package app.settings2

import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment

/**
 * Suspends for as long as the general settings flow keeps emitting.
 */
suspend fun SettingsGeneralFragment.generalSettingsFlowCollector() {
	// Each switch shows the stored value of the column its toggle writes.
	viewModel.settingsState.collect {
		getBinding().firstToggle.setChecked(it.expandedCallButton)
		getBinding().secondToggle.setChecked(it.keepScreenOn)
		getBinding().thirdToggle.setChecked(it.newGameConfetti)
		getBinding().fourthToggle.setChecked(it.prefixBingo)
	}
}
