/*
 * Applies the consent from the given snapshot at once, then keeps following the repository's
 * settings flow, collected into KeepScreenOnCollector with kind 1.
 */
package app.main

import app.service.flows.FlowAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import net.fenrero.bingocaller.data.repository.db.SettingsEntity

/**
 * Applies the settings that the main view model owns: the debug-data consent, from the settings
 * read at start and then on each change.
 */
class ApplySettingsAction(private val viewModel: SettingsViewModel, private val settings: SettingsEntity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.enableDebugData(settings.provideDebugData)
        // distinctUntilChanged drops a value equal to the one before it, so the collector does not
        // run again for an unchanged value.
        FlowBuilder(FlowAdapter(viewModel.settingsRepository.settingsFlow), 0)
            .distinctUntilChanged()
            .collect(KeepScreenOnCollector(viewModel, 1))
    }
}
