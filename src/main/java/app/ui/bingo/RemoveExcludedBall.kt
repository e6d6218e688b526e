package app.ui.bingo

import kotlinx.coroutines.flow.first

class RemoveExcludedBall(
    private val viewModel: ExcludeViewModel,
    private val ball: Int,
) {
    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        val currentGame = repository.latestGame.first()
        val newIgnoredList = currentGame.excluded.toMutableSet()
        // A ball not in the set is ignored; the list is still written.
        newIgnoredList.remove(ball)
        repository.updateCalledBalls(currentGame.gameid, newIgnoredList.toList())
    }
}
