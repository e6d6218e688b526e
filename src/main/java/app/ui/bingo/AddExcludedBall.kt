package app.ui.bingo

import kotlinx.coroutines.flow.first

class AddExcludedBall(
    private val viewModel: ExcludeViewModel,
    private val ball: Int,
) {
    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        val currentGame = repository.latestGame.first()
        val newIgnoredList = currentGame.excluded.toMutableSet()
        // An already excluded ball leaves the set unchanged; it is still written.
        newIgnoredList.add(ball)
        repository.updateCalledBalls(currentGame.gameid, newIgnoredList.toList())
    }
}
