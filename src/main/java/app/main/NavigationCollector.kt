/*
 * Feeds the settings flow into NavRestoreCollector, which sets the navigation graph, after
 * wrapping it in FlowBuilder with argument 2 and casting it to a Boolean flow.
 * distinctUntilChanged keeps the graph from being set again when the same Boolean repeats.
 */
package app.main

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import app.service.flows.FlowAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import net.fenrero.bingocaller.views.MainActivity

class NavigationCollector(private val activity: MainActivity, private val bundle: Bundle?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = activity.viewModel.settingsRepository.settingsFlow
        (FlowBuilder(FlowAdapter(flow), 2) as Flow<Boolean>)
            .distinctUntilChanged()
            .collect(NavRestoreCollector(activity, bundle))
    }
}
