/*
 * Sends both the view model's selected pattern and the repository's enabled patterns to one
 * MergedStateCollector, so the fragment reacts to a change in either.
 */
package app.patterns

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

class CombinedStateCollector(private val fragment: PatternSelectorFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val vm = fragment.viewModel
        val repo = vm.patternRepository
        val enabledPatterns = repo.enabledPatterns
        val selected = vm._selectedPattern
        val list = listOf(selected, enabledPatterns)
        // Emissions of both flows go to one collector, in arrival order
        val combined = list.merge()
        // merge completes only once every source completes, and the selected-pattern
        // MutableStateFlow never does, so collect suspends until the coroutine is cancelled.
        val callback = MergedStateCollector(fragment, 0)
        combined.collect(callback)
    }
}
