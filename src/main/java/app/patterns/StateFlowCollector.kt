/*
 * Passes each value that the view model's patterns flow emits to a PatternCollector bound to the
 * fragment, suspending for as long as collection lasts.
 */
package app.patterns

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

class StateFlowCollector(private val fragment: PatternSelectorFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val vm = fragment.viewModel
        val flow = vm.patterns
        val callback = PatternCollector(fragment, 2)
        flow.collect(callback)
    }
}
