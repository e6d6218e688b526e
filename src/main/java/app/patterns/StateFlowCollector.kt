package app.patterns

import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

/**
 * Forwards each value of the patterns flow to the fragment until cancelled.
 */
class StateFlowCollector(private val fragment: PatternSelectorFragment) {
    suspend fun run() {
        val vm = fragment.viewModel
        val flow = vm.patterns
        val callback = FragmentCollector(fragment, 2)
        flow.collect(callback)
    }
}
