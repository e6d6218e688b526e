/*
 * Collects every GameUpdate from combineStates() into a mode-0 QuickActionsStateCollector, which
 * redraws the switch visibility and pattern row; it suspends until the flow ends or the coroutine
 * is cancelled.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.QuickActionsFragment

private suspend inline fun observeState(fragment: QuickActionsFragment) {
        fragment.viewModel.value.combineStates().collect(QuickActionsStateCollector(fragment, 0))
    }

/** The block QuickActionsLaunchCoroutine launches: runs [observeState]. */
class ObserveStateContinuation(private val fragment: QuickActionsFragment, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeState(fragment)
}
