/*
 * Forwards every event that the fragment's pattern adapter emits to a PatternCollector bound to
 * the fragment, suspending for as long as collection lasts.
 */
package app.patterns

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

class AdapterFlowCollector(private val fragment: PatternSelectorFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val flow = fragment.patternAdapter.eventFlow
        val callback = PatternCollector(fragment, 0)
        flow.collect(callback)
    }
}
