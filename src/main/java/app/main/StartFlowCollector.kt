/*
 * Collects the timer's call events flow into TimerEventCollector, suspending for as long as that
 * flow runs.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class StartFlowCollector(private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel._timer.callEventsFlow
        flow.collect(TimerEventCollector(viewModel, 1))
    }
}
