package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun BingoViewModel.autoModeDispatcher() {
    // The mode is read once per call from the current config snapshot.
    val autoMode = gameUpdates.first().settings.autoMode
    // Signals when no result came back from the timer
    if (!autoMode) {
        if (timer.drawRandomBall() == null) {
            // tryEmit never suspends, and its boolean result is ignored.
            pauseFlow.tryEmit(Unit)
        }
    } else {
        if (!timer.callNextIfAvailable()) {
            pauseFlow.tryEmit(Unit)
        }
    }
}

/** The call button's block: runs [autoModeDispatcher]. */
class AutoModeDispatcher(private val viewModel: BingoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.autoModeDispatcher()
}
