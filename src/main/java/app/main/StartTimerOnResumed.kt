/*
 * Collects the timer's isCallingState flow into TimerCollector; StartTimerWhenResumed runs it only
 * while the activity is resumed.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.MainActivity

class StartTimerOnResumed(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val timer = activity.timer
        timer.isCallingState.collect(TimerCollector(activity, 0))
    }
}
