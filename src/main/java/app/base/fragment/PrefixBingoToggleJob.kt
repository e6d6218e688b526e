/*
 * Stops the auto timer only when the timer's calledBallsState flag currently reads true.
 */
package app.base.fragment

internal class PrefixBingoToggleJob(
    private val repository: BingoViewModel,
) {
    suspend fun run() {
        val timerState = repository.timer.calledBallsState.value
        if (timerState) {
            repository.timer.stopAutoTimer()
        }
    }
}
