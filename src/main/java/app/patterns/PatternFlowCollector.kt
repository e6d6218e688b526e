package app.patterns

import app.flow.ExcludeFragmentCallback
import app.settings.SettingsFlowMapper
import w4.F_2

/**
 * Feeds mapped settings values to the view model's callback. Suspends until cancelled.
 */
class PatternFlowCollector(private val viewModel: PatternSelectorViewModel) {
    suspend fun run() {
        val repo = viewModel.settingsRepository
        val delegatedFlow = repo.settingsFlow
        val probe = F_2.f(SettingsFlowMapper(delegatedFlow, 2))
        val callback = ExcludeFragmentCallback(viewModel, 4)
        probe.collect(callback)
    }
}
