package app.base.fragment

internal class SetNumberJob(
    private val repository: BingoViewModel,
    private val number: Int,
) {
    /**
     * Only clears the called mark on this ball; nothing else changes here.
     */
    suspend fun run() {
        repository.timer.unmarkBallCalled(number)
    }
}
