package app.base.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.secondaryRepositorySync() {
    // Replay of zero means only values emitted after subscribing reach this collector.
    viewModel.timer.remainingMillis
        .shareIn(viewModel.viewModelScope, SharingStarted.Lazily, 0)
        .collect(HomeStateCollector(this, 8))
}

/** The block HomeFragment and its coroutines launch: runs [secondaryRepositorySync]. */
class SecondaryRepositorySync(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.secondaryRepositorySync()
}
