/*
 * Feeds the settings flow into KeepScreenOnCollector, after wrapping it in FlowAdapter and
 * FlowBuilder with argument 1. distinctUntilChanged drops consecutive equal values, so the
 * collector runs only when the value changes.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import app.service.flows.FlowAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import net.fenrero.bingocaller.views.MainActivity

class ListenForEvents(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = activity.viewModel.settingsRepository.settingsFlow
        FlowBuilder(FlowAdapter(flow), 1)
            .distinctUntilChanged()
            .collect(KeepScreenOnCollector(activity, 0))
    }
}
