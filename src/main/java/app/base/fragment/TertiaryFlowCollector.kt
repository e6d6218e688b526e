package app.base.fragment

import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.tertiaryFlowCollector() {
    // Returns only if tertiaryEvents completes; cancellation also ends collection.
    viewModel.tertiaryEvents.collect(HomeStateCollector(this, 6))
}
