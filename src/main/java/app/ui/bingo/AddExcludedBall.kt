/*
 * Adds one ball to the latest game's excluded set and saves it, reading the game once as a
 * snapshot via first().
 */
package app.ui.bingo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class AddExcludedBall(
    private val viewModel: ExcludeViewModel,
    private val ball: Int,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the exclude screen's listeners and view model. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        val currentGame = repository.latestGame.first()
        // Copying into a set means adding an already excluded ball leaves the list unchanged.
        val newIgnoredList = currentGame.excluded.toMutableSet()
        newIgnoredList.add(ball)
        repository.updateCalledBalls(currentGame.gameid, newIgnoredList.toList())
    }
}
