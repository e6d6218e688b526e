package app.base.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.shareIn
import net.fenrero.bingocaller.views.controller.HomeFragment

suspend fun HomeFragment.primaryRepositorySync() {
    // Replay of one hands each new collector the latest emitted value immediately.
    viewModel.timer.nextBallFlow
        .shareIn(viewModel.viewModelScope, w4.I_2.a, 1)
        .collect(HomeStateCollector(this, 7))
}
