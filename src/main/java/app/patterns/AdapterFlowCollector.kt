package app.patterns

import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

/**
 * Forwards each adapter event to the fragment. Suspends until the calling coroutine is cancelled.
 */
class AdapterFlowCollector(private val fragment: PatternSelectorFragment) {
    suspend fun run() {
        val flow = fragment.adapter.eventFlow
        val callback = FragmentCollector(fragment, 0)
        flow.collect(callback)
    }
}
