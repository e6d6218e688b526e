/*
 * Shares the timer's remainingMillis within a scope tied to this call and passes each value to a
 * HomeStateCollector tagged 8.
 */
package app.base.fragment

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.secondaryRepositorySync() {
    // The scope ends with the call, so cancelling the caller also stops the sharing coroutine.
    coroutineScope {
        // A replay of 0 means only values emitted after subscribing reach the collector.
        viewModel.timer.remainingMillis
            .shareIn(this, SharingStarted.Lazily, 0)
            .collect(HomeStateCollector(this@secondaryRepositorySync, 8))
    }
}

/** The block HomeFragment and its coroutines launch: runs [secondaryRepositorySync]. */
class SecondaryRepositorySync(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.secondaryRepositorySync()
}
