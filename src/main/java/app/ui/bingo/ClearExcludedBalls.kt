package app.ui.bingo

import kotlinx.coroutines.flow.first

class ClearExcludedBalls(
    private val viewModel: ExcludeViewModel,
) {
    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        val currentGame = repository.latestGame.first()
        // Only the latest game's gameid is updated, with an empty list.
        repository.updateCalledBalls(currentGame.gameid, listOf())
    }
}
