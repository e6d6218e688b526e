/*
 * Drawing comes before the empty check, so the check sees the uncalled balls after this draw: with
 * one left, it is drawn, none remain, and stopAutoTimer runs instead of a new countdown.
 */
package app.service.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs when the auto-call countdown reaches zero: calls the next ball, then starts the next
 * countdown, or ends auto calling when no ball is left.
 */
class PendingCountCollector(private val caller: BingoCaller, private val timer: PreviewCountdownTimer) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        caller.drawRandomBall()
        // The countdown runs on the main thread's looper, so the next one is started there.
        if (caller.isUncalledEmpty()) caller.stopAutoTimer() else withContext(Dispatchers.Main) { caller.startAutoTimer() }
    }
}
