/*
 * Launches MainActivity under Robolectric and checks two services it starts besides the home
 * screen. The anonymous sign-in is checked through the injected UserManager's auth state and a
 * count of FirebaseAuth log lines. The cast sender is checked through the messages a new session
 * receives and the cast item on the home screen's bottom bar. Each test signs out first, so
 * sign-ins are counted from zero. Every wait goes through until, which runs the main looper and
 * sleeps in turn, because the work also runs on background threads.
 */
package net.fenrero.bingocaller.views

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.core.UserManager
import app.di.AppComponent
import auth.SignedIn
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.auth.FirebaseAuth
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.controller.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** What the launched app starts besides the home screen: the anonymous sign-in and the cast sender. */
@RunWith(RobolectricTestRunner::class)
class StartServicesTest {
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    private val auth = FirebaseAuth.getInstance()

    /**
     * Polls up to 300 times, each round running 20 ms of main-looper time and then sleeping 20 ms,
     * which gives roughly six seconds of real time. The final assert turns a check that never held
     * into a test failure instead of a silent return.
     */
    private fun until(check: () -> Boolean) {
        repeat(300) {
            if (check()) return
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Counts only FirebaseAuth log lines that start with this text, so a count of 1 shows exactly
     * one anonymous sign-in since the log began.
     */
    private fun signIns() = ShadowLog.getLogsForTag("FirebaseAuth").count { it.msg.startsWith("signed in anonymously") }

    /**
     * Runs before each test, so a test starts with no current user unless it signs in itself.
     */
    @Before
    fun noUser() = auth.signOut()

    @Test
    fun withNoUserTheMainViewModelSignsInBeforeApplyingTheSettings() {
        val activity = launch()
        val userManager: UserManager = component.userManagerProvider.get()
        until { userManager.authState.value is SignedIn }
        assertEquals(SignedIn(auth.currentUser.uid), userManager.authState.value)
        assertEquals(1, signIns())
        assertTrue(activity.viewModel.started.value)
    }

    @Test
    fun aSignedInUserIsNotSignedInAgain() {
        // The user is signed in before launch, so a count still at 1 afterwards shows the launch
        // did not add a second anonymous sign-in.
        auth.signInAnonymously()
        launch()
        until { component.userManagerProvider.get().authState.value is SignedIn }
        assertEquals(1, signIns())
    }

    @Test
    fun withPlayServicesTheCastSenderSendsToANewSessionAndTheBarHasTheCastButton() {
        // Set on the application class before launch, so the launched app sees Play Services as
        // present.
        BingoApplication.hasPlayServices = true
        val activity = launch()
        val context = CastContext.getSharedInstance(app, app.mainExecutor)
        until { context.isComplete }
        val sessions = context.result.sessionManager
        sessions.startSession(Intent())
        val session = sessions.currentCastSession
        // The session counts as served once any message on the namespace begins with a SETTINGS
        // type field. Only that prefix is matched, so the rest of the JSON may vary.
        until { session.getSentMessages(NAMESPACE).any { it.startsWith("{\"type\":\"SETTINGS\"") } }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        until { host.childFragmentManager.primaryNavigationFragment is HomeFragment }
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        until { home.binding.bottomAppBar.menu.findItem(R.id.action_cast)?.isVisible == true }
    }

    private companion object {
        const val NAMESPACE = "urn:x-cast:com.example.bingocaller.castnamespace"
    }
}
