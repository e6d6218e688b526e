package app.core

import app.di.AppComponent
import auth.SignedIn
import auth.SignedOut
import com.google.firebase.auth.FirebaseAuth
import common.CompletionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import net.fenrero.bingocaller.BingoApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private val component = (RuntimeEnvironment.getApplication() as BingoApplication).generatedComponent() as AppComponent
    private val auth = FirebaseAuth.getInstance()

    /** The sign-in step of the main view model's start (SettingsSyncAction), run off the main thread. */
    private fun signInStep(userManager: UserManager) {
        val step = CoroutineScope(Dispatchers.IO).async {
            if (userManager.authState.value == SignedOut) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    auth.signInAnonymously().addOnCompleteListener(CompletionListener(10, userManager, continuation))
                }
            }
        }
        val end = System.currentTimeMillis() + 20_000
        // the completion listener runs on the main thread
        while (!step.isCompleted) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        step.getCompleted()
    }

    private fun signIns() = ShadowLog.getLogsForTag("FirebaseAuth").count { it.msg.startsWith("signed in anonymously") }

    @Test
    fun noUserSignsInAnonymously() {
        auth.signOut()
        val userManager = component.userManagerProvider.get()
        assertEquals(SignedOut, userManager.authState.value)
        signInStep(userManager)
        assertEquals(SignedIn(auth.currentUser.uid), userManager.authState.value)
    }

    @Test
    fun signedInUserIsNotSignedInAgain() {
        auth.signOut()
        auth.signInAnonymously()
        val uid = auth.currentUser.uid
        val userManager = component.userManagerProvider.get()
        assertEquals(1, signIns())
        signInStep(userManager)
        assertEquals(1, signIns())
        assertEquals(SignedIn(uid), userManager.authState.value)
    }
}
