/*
 * Suspends until the timer repository's stopAutoTimer returns; any service teardown follows from
 * that call rather than from this class.
 */
package app.service.flows

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.timer.TimerService

/** The notification's Pause action: stops the auto caller. */
class TimerStopper(private val service: TimerService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.timerRepository.stopAutoTimer()
    }
}
