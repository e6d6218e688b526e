/*
 * Runs StartTimerOnResumed each time the activity reaches RESUMED and cancels it when the activity
 * pauses, so isCallingState is collected only while the activity is resumed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.MainActivity

class StartTimerWhenResumed(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED, StartTimerOnResumed(activity))
    }
}
