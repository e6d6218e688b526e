package app.base.fragment

import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.secondaryFlowCollector() {
    // Runs until secondaryEvents completes or this coroutine is cancelled.
    viewModel.secondaryEvents.collect(HomeStateCollector(this, 5))
}
