package app.settings2

import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment

/**
 * Suspends for as long as the general settings flow keeps emitting.
 */
suspend fun SettingsGeneralFragment.generalSettingsFlowCollector() {
	// The empty body consumes every emission without acting on it.
	viewModel.settingsState.collect {
	}
}
