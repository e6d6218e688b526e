package app.settings2

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment

/**
 * Suspends for as long as the settings flow keeps emitting values.
 */
suspend fun SettingsCallFragment.callSettingsFlowCollector() {
	// The empty body consumes every emission without acting on it.
	viewModel.settingsState.collect {
	}
}
