/*
 * Records a Firebase Analytics screen_view event for the given screen name once the activity is
 * resumed, after logging the change through Timber.
 */
package app.main

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import net.fenrero.bingocaller.views.MainActivity
import kotlin.time.Duration.Companion.seconds

class ScreenViewLogger(private val activity: MainActivity, private val screen: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Logs the screen view only if the activity resumes within five seconds
        val resumed = withTimeoutOrNull(5.seconds, WaitUntilResumed(activity))
        // WaitUntilResumed returns Unit, so a non-null result means the wait finished before the
        // timeout.
        if (resumed != null) {
            val analytics = activity.analytics
            Timber.i("[${analytics.tag}] Setting screen to: $screen")
            val firebaseAnalytics = Firebase.analytics
            val bundle = Bundle()
            bundle.putString("screen_name", screen)
            // The screen class is always reported as MainActivity, whatever screen name is passed.
            bundle.putString("screen_class", "MainActivity")
            firebaseAnalytics.logEvent("screen_view", bundle)
        }
    }
}
