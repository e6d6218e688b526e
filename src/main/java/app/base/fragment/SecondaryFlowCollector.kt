/*
 * Passes every value of the view model's pauseFlowCopy to a HomeStateCollector for this fragment,
 * tagged 5, and returns only when that flow completes.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.secondaryFlowCollector() {
    viewModel.pauseFlowCopy.collect(HomeStateCollector(this, 5))
}

/** The block HomeFragment and its coroutines launch: runs [secondaryFlowCollector]. */
class SecondaryFlowCollector(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.secondaryFlowCollector()
}
