package app.base.fragment

import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.queueDrainer() {
    // Collects timerState until the flow completes or collection is cancelled.
    viewModel.timerState.collect(HomeStateCollector(this, 9))
}
