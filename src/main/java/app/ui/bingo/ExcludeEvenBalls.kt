/*
 * Adds every even ball number from 1 up to the latest game's ballCount to its excluded set and
 * saves the merged list.
 */
package app.ui.bingo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ExcludeEvenBalls(
    private val viewModel: ExcludeViewModel,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the exclude screen's listeners and view model. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        val currentGame = repository.latestGame.first()
        val newIgnoredList = currentGame.excluded.toMutableSet()
        // With ballCount 75 this adds 2, 4, ..., 74; a ballCount below 1 gives an empty range.
        for (eachNumber in 1..currentGame.ballCount step 1) {
            if (eachNumber % 2 == 0) {
                newIgnoredList.add(eachNumber)
            }
        }
        repository.updateCalledBalls(currentGame.gameid, newIgnoredList.toList())
    }
}
