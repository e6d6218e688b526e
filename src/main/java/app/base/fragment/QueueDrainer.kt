package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.queueDrainer() {
    // Collects timerState until the flow completes or collection is cancelled.
    viewModel.timerState.collect(HomeStateCollector(this, 9))
}

/** The block HomeFragment and its coroutines launch: runs [queueDrainer]. */
class QueueDrainer(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.queueDrainer()
}
