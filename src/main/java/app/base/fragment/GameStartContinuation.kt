/*
 * Starts a new game for the view model, or emits on dropFlow instead when the start is not forced
 * and uncalled balls remain. On a start it stops the auto timer, resets patterns, saves a fresh
 * game sized by the settings' ball count and emits on resumeFlow unless adfree is set.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import net.fenrero.bingocaller.data.repository.db.GameEntity

private suspend inline fun gameStart(
    forceStart: Boolean,
    viewModel: BingoViewModel,
) {
    if (!forceStart && !viewModel.timer.isUncalledEmpty()) {
        viewModel.dropFlow.tryEmit(Unit)
        return
    }
    viewModel.timer.stopAutoTimer()
    viewModel.settingsRepository.resetPatterns()
    // One settings snapshot feeds both the analytics log and the new game, so their ball counts
    // match.
    val settings = viewModel.settingsRepository.settingsFlow.first()
    viewModel.analytics.logGameStarted(settings.ballCount)
    viewModel.gameRepository.saveGame(
        GameEntity(
            ballCount = settings.ballCount,
            uncalledBalls = GameEntity.getNewUncalled(settings.ballCount),
        )
    )
    if (!settings.adfree) viewModel.resumeFlow.tryEmit(Unit)
}

/** The new-game block: runs [gameStart] (asking first while balls are left, unless [forceStart]). */
class GameStartContinuation(private val forceStart: Boolean, private val viewModel: BingoViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = gameStart(forceStart, viewModel)
}
