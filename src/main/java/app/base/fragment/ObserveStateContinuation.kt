package app.base.fragment

import net.fenrero.bingocaller.views.controller.QuickActionsFragment

private suspend inline fun observeState(fragment: QuickActionsFragment) {
        // Suspends while the combined state flow runs, rendering each update through mode 0.
        fragment.viewModel.value.combineStates().collect(QuickActionsStateCollector(fragment, 0))
    }
