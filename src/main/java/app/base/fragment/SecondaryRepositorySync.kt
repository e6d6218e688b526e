package app.base.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.shareIn
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.secondaryRepositorySync() {
    // Replay of zero means only values emitted after subscribing reach this collector.
    viewModel.timer.remainingMillisState
        .shareIn(viewModel.viewModelScope, w4.I_2.a, 0)
        .collect(HomeStateCollector(this, 8))
}
