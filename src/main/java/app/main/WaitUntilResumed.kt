/*
 * Polls the activity's lifecycle state every 500 milliseconds and returns once it is RESUMED, at
 * once if it already is. delay is cancellable, which lets ScreenViewLogger's timeout end the loop.
 */
package app.main

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.fenrero.bingocaller.views.MainActivity
import kotlin.time.Duration.Companion.milliseconds

class WaitUntilResumed(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (activity.lifecycle.currentState < Lifecycle.State.RESUMED) {
            delay(500.milliseconds)
        }
    }
}
