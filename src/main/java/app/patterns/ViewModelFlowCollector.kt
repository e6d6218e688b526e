package app.patterns

import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

/**
 * Forwards each view model event to the fragment. Suspends until the calling coroutine is
 * cancelled.
 */
class ViewModelFlowCollector(private val fragment: PatternSelectorFragment) {
    suspend fun run() {
        val flow = fragment.viewModel.eventFlow
        val callback = FragmentCollector(fragment, 1)
        flow.collect(callback)
    }
}
