package app.base.fragment

import net.fenrero.bingocaller.views.controller.QuickActionsFragment

private suspend inline fun observePattern(fragment: QuickActionsFragment) {
    val viewModel = fragment.viewModel.value
    // Mode 1 drives the reverse call switch, so reverseCallActive must emit Booleans.
    viewModel.reverseCallActive.collect(QuickActionsStateCollector(fragment, 1))
}
