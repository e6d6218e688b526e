/*
 * Shares the timer's timerState within a scope tied to this call and passes each value to a
 * HomeStateCollector tagged 7.
 */
package app.base.fragment

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.primaryRepositorySync() {
    // The scope ends with the call, so cancelling the caller also stops the sharing coroutine.
    coroutineScope {
        // A replay of 1 hands the collector the latest state as soon as it subscribes.
        viewModel.timer.timerState
            .shareIn(this, SharingStarted.Lazily, 1)
            .collect(HomeStateCollector(this@primaryRepositorySync, 7))
    }
}

/** The block HomeFragment and its coroutines launch: runs [primaryRepositorySync]. */
class PrimaryRepositorySync(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.primaryRepositorySync()
}
