/*
 * Removes one ball from the latest game's excluded set and saves the result under the same game
 * id.
 */
package app.ui.bingo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class RemoveExcludedBall(
    private val viewModel: ExcludeViewModel,
    private val ball: Int,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the exclude screen's listeners and view model. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        val currentGame = repository.latestGame.first()
        val newIgnoredList = currentGame.excluded.toMutableSet()
        // Removing a ball that is not excluded changes nothing, and the unchanged list is still
        // written back.
        newIgnoredList.remove(ball)
        repository.updateCalledBalls(currentGame.gameid, newIgnoredList.toList())
    }
}
