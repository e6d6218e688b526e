package app.base.fragment

import app.service.flows.TimerLaunchBlock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun BingoViewModel.settingsApplier(
    isFirstRun: Boolean,
    newGameConfetti: Boolean,
) {
    // Reads one settings snapshot, so later changes are not seen by this call.
    val settings = settingsRepository.settingsFlow.first()
    // Launched without awaiting, so this function may return before the timer block finishes.
    timer.scope.launch(block = TimerLaunchBlock(timer, isFirstRun))
    // Confetti needs all three: not the first run, the caller's request, and the user setting.
    if (!isFirstRun && newGameConfetti && settings.newGameConfetti) {
        onVisibilityChanged(true)
    }
}
