package app.settings2

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment

/**
 * Suspends for as long as the cast settings flow keeps emitting.
 */
suspend fun SettingsCastFragment.castSettingsFlowCollector() {
	// The empty body consumes every emission without acting on it.
	viewModel.settingsState.collect {
	}
}
