package app.ui.bingo

import kotlinx.coroutines.flow.first

class ExcludeBallRange(
    private val viewModel: ExcludeViewModel,
    private val start: Int,
    private val end: Int,
) {
    suspend operator fun invoke() {
        val repository = viewModel.gameRepository
        val currentGame = repository.latestGame.first()
        val newIgnoredList = currentGame.excluded.toMutableSet()
        // Inclusive: start 3, end 5 adds 3, 4, 5; end below start adds nothing.
        for (eachNumber in start..end) {
            newIgnoredList.add(eachNumber)
        }
        repository.updateCalledBalls(currentGame.gameid, newIgnoredList.toList())
    }
}
