/*
 * Asks the settings repository to preload, suspending until preload returns.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class PreloadData(private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.preload()
    }
}
