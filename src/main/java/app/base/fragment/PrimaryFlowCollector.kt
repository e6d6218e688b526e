package app.base.fragment

import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.primaryFlowCollector() {
    // Suspends until primaryEvents completes or the calling coroutine is cancelled.
    viewModel.primaryEvents.collect(HomeStateCollector(this, 4))
}
