/*
 * Hands every event from the view model's eventFlow to a PatternCollector bound to the fragment;
 * run suspends for as long as that flow stays active.
 */
package app.patterns

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

class ViewModelFlowCollector(private val fragment: PatternSelectorFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val flow = fragment.viewModel.eventFlow
        val callback = PatternCollector(fragment, 1)
        flow.collect(callback)
    }
}
