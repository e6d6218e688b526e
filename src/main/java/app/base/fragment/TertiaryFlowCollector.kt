/*
 * Passes every value of the view model's resumeFlowCopy to a HomeStateCollector for this fragment,
 * tagged 6, and returns only when that flow completes.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.tertiaryFlowCollector() {
    viewModel.resumeFlowCopy.collect(HomeStateCollector(this, 6))
}

/** The block HomeFragment and its coroutines launch: runs [tertiaryFlowCollector]. */
class TertiaryFlowCollector(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.tertiaryFlowCollector()
}
