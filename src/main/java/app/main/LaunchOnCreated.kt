/*
 * Runs MainActivityStartCoroutine with the saved bundle whenever the activity is at least CREATED;
 * repeatOnLifecycle cancels it below that state and relaunches it when the state returns.
 */
package app.main

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.MainActivity

class LaunchOnCreated(private val activity: MainActivity, private val bundle: Bundle?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, MainActivityStartCoroutine(activity, bundle, null) as suspend CoroutineScope.() -> Unit)
    }
}
