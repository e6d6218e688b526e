/*
 * Follows the calling state for as long as the collecting coroutine lives: each true starts the
 * foreground notification and sets running, each false clears running, removes the notification
 * and stops the service, so a first value of false stops it at once.
 */
package app.service.flows

import androidx.core.app.ServiceCompat
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.timer.TimerService

/**
 * Keeps TimerService in the foreground, with its notification, for as long as the auto caller
 * runs, and stops the service when it ends.
 */
class TimerStarter(private val service: TimerService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.timerRepository.isCallingState.collect { calling ->
            if (calling) {
                service.startForeground(TimerService.NOTIFICATION_ID, service.notification)
                TimerService.running = true
            } else {
                TimerService.running = false
                ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
                service.stopSelf()
            }
        }
    }
}
