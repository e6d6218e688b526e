/*
 * Watches the settings repository's flow through SettingsFlowMapper and passes each changed value
 * to an ExcludeFragmentCallback that holds the view model.
 */
package app.patterns

import app.flow.ExcludeFragmentCallback
import app.settings.SettingsFlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class PatternFlowCollector(private val viewModel: PatternSelectorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.settingsRepository
        val delegatedFlow = repo.settingsFlow
        // distinctUntilChanged drops any value equal to the one just before it, so repeated
        // identical settings do not run the callback again.
        val probe = SettingsFlowMapper(delegatedFlow, 2).distinctUntilChanged()
        val callback = ExcludeFragmentCallback(viewModel, 4)
        probe.collect(callback)
    }
}
