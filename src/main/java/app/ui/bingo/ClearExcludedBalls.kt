/*
 * Empties the excluded list of the latest game by saving an empty list under its game id, without
 * reading the current list.
 */
package app.ui.bingo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ClearExcludedBalls(
    private val viewModel: ExcludeViewModel,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the exclude screen's listeners and view model. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        // Only the game id is used from this snapshot.
        val currentGame = repository.latestGame.first()
        repository.updateCalledBalls(currentGame.gameid, listOf<Int>())
    }
}
