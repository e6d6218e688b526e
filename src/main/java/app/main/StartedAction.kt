/*
 * Collects the timer's timerState into FlowCollectorAction while the activity is at least STARTED.
 * Leaving that state cancels the collection, and returning to it starts a fresh one.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.MainActivity

class StartedAction(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { activity.timer.timerState.collect(FlowCollectorAction(activity, 0)) }
    }
}
