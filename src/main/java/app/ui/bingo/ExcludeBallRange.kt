/*
 * Excludes every ball from start to end inclusive in the latest game, merging them into its
 * existing excluded set before saving.
 */
package app.ui.bingo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ExcludeBallRange(
    private val viewModel: ExcludeViewModel,
    private val start: Int,
    private val end: Int,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the exclude screen's listeners and view model. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        val currentGame = repository.latestGame.first()
        val newIgnoredList = currentGame.excluded.toMutableSet()
        // The range is inclusive; if start exceeds end it is empty, so for example 10..5 saves the
        // set unchanged.
        for (eachNumber in start..end) {
            newIgnoredList.add(eachNumber)
        }
        repository.updateCalledBalls(currentGame.gameid, newIgnoredList.toList())
    }
}
