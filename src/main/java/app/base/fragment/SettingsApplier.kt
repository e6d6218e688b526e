package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun BingoViewModel.settingsApplier(
    isFirstRun: Boolean,
    newGameConfetti: Boolean,
) {
    // Reads one settings snapshot, so later changes are not seen by this call.
    val settings = settingsRepository.settingsFlow.first()
    // Launched without awaiting, so this function may return before the timer block finishes.
    timer.scope.launch(block = GameStartContinuation(true, this))
    // Confetti needs all three: not the first run, the caller's request, and the user setting.
    if (!isFirstRun && newGameConfetti && settings.newGameConfetti) {
        onVisibilityChanged(true)
    }
}

/**
 * The new-game block of BingoViewModel.launchRefresh: runs [settingsApplier], which starts a new
 * game at once, with confetti when it is not the first game ([isFirstRun]) and [newGameConfetti]
 * and the setting say so.
 */
class SettingsApplier(
    private val viewModel: BingoViewModel,
    private val isFirstRun: Boolean,
    private val newGameConfetti: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.settingsApplier(isFirstRun, newGameConfetti)
}
