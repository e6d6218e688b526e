/*
 * Wraps one timer call that unmarks the given ball number, so it can be launched as a
 * coroutine-scope block.
 */
package app.base.fragment

import kotlinx.coroutines.CoroutineScope

internal class SetNumberJob(
    private val repository: BingoViewModel,
    private val number: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        repository.timer.unmarkBallCalled(number)
    }
}
