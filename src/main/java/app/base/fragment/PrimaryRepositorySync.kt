package app.base.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.primaryRepositorySync() {
    // Replay of one hands each new collector the latest emitted value immediately.
    viewModel.timer.timerState
        .shareIn(viewModel.viewModelScope, SharingStarted.Lazily, 1)
        .collect(HomeStateCollector(this, 7))
}

/** The block HomeFragment and its coroutines launch: runs [primaryRepositorySync]. */
class PrimaryRepositorySync(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.primaryRepositorySync()
}
