/*
 * Passes every value of the view model's dropFlowCopy to a HomeStateCollector for this fragment,
 * tagged 4, and returns only when that flow completes.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.primaryFlowCollector() {
    viewModel.dropFlowCopy.collect(HomeStateCollector(this, 4))
}

/** The block HomeFragment and its coroutines launch: runs [primaryFlowCollector]. */
class PrimaryFlowCollector(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.primaryFlowCollector()
}
