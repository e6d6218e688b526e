package app.base.fragment

import kotlinx.coroutines.flow.first

suspend fun BingoViewModel.autoModeDispatcher() {
    // The mode is read once per call from the current config snapshot.
    val autoMode = configUpdates.first().settings.autoMode
    // Signals when no result came back from the timer
    if (!autoMode) {
        if (timer.drawNextBall() == null) {
            // tryEmit never suspends, and its boolean result is ignored.
            callFailedEvents.tryEmit(Unit)
        }
    } else {
        if (!timer.callBallFromCard()) {
            callFailedEvents.tryEmit(Unit)
        }
    }
}
