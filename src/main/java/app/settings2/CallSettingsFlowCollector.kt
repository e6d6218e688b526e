package app.settings2

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment

/**
 * Suspends for as long as the settings flow keeps emitting values.
 */
suspend fun SettingsCallFragment.callSettingsFlowCollector() {
	// Every emission is bound again, so the summaries follow what the dialogs save.
	viewModel.settingsState.collect {
		bindSettings(it)
	}
}
