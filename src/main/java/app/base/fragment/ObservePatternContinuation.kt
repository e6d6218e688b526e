/*
 * Collects the view model's reverseCallActive flow into a mode-1 QuickActionsStateCollector, which
 * sets the sheet's reverse call switch on each value; the call suspends until the flow ends or the
 * coroutine is cancelled.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.QuickActionsFragment

private suspend inline fun observePattern(fragment: QuickActionsFragment) {
    val viewModel = fragment.viewModel.value
    viewModel.reverseCallActive.collect(QuickActionsStateCollector(fragment, 1))
}

/** The block QuickActionsLaunchCoroutine launches: runs [observePattern]. */
class ObservePatternContinuation(private val fragment: QuickActionsFragment, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observePattern(fragment)
}
