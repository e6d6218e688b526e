package net.fenrero.bingocaller.views.controller

import android.content.DialogInterface
import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.data.dao.BingoDaoImpl
import app.data.dao.DaoIntCallable
import app.data.dao.SettingsFlagCallable
import app.di.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.CallOrder
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.timer.TimerService
import net.fenrero.bingocaller.views.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The home screen through the launched app: start, call, navigation graph, screen views, timer service, new game. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    private val dao = component.bingoDaoProvider.get() as BingoDaoImpl
    private val games = component.gameRepositoryProvider.get()
    private val caller = component.timerRepositoryProvider.get()

    private fun write(vararg writes: java.util.concurrent.Callable<Any>) =
        runBlocking { withContext(Dispatchers.IO) { writes.forEach { it.call() } } }

    /** Writes one settings column (a constant name) to [value]. */
    private fun setting(column: String, value: Any) = runBlocking {
        withContext(Dispatchers.IO) {
            dao.database.runInTransaction {
                dao.database.openHelper.writableDatabase.execSQL("UPDATE SettingsEntity SET $column = ?", arrayOf(value))
            }
        }
    }

    /** Runs the main looper (and lets background work finish) until [check] holds. */
    private fun until(check: () -> Boolean) {
        repeat(250) {
            if (check()) return
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun launch(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var home: HomeFragment
        until {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            (host.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.takeIf { it.view != null }?.also { home = it } != null
        }
        return home
    }

    private fun HomeFragment.status() = binding.statusText.text.toString()

    @Test
    fun startsOnTheHomeScreenWithBoardCallButtonAndStatus() {
        val home = launch()
        assertTrue((home.requireActivity() as MainActivity).viewModel.started.value)
        until { home.status() == "75 balls left" }
        assertEquals(75, home.binding.bingoCard.bingoCard.ballCount)
        assertTrue(home.binding.callButton.isShown)
    }

    @Test
    fun callButtonCallsTheNextBall() {
        write(SettingsFlagCallable(dao, false, 0), DaoIntCallable(dao, CallOrder.Ascending.index, 2))
        runBlocking { games.saveGame(GameEntity(ballCount = 90, uncalledBalls = GameEntity.getNewUncalled(90))) }
        val home = launch()
        val tts = component.linguistProvider.get().ttsManager.tts
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        until { home.status() == "90 balls left" }

        home.binding.callButton.performClick()
        until { home.status() == "89 balls left" }
        assertTrue(home.binding.bingoCard.bingoCard.getEntryFor(1).isMarked)
        assertEquals(1, home.binding.recentBallsList.adapter!!.itemCount)
        until { home.binding.popupContainer.isShown }
        assertEquals("1", home.binding.ball.text)
        assertEquals("Kelly's eye", home.binding.letter.text.toString())
        until { "Kelly's eye" in shadowOf(tts).spokenTextList }
    }

    @Test
    fun graphFollowsTheAdFreeSetting() {
        val home = launch()
        val activity = home.requireActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mobile_navigation, host.navController.graph.id)
        runBlocking { app.repository.setAdFree() }
        until { host.navController.graph.id == R.id.mobile_navigation_no_wear }
        assertEquals(R.id.home, host.navController.currentDestination?.id)
    }

    @Test
    fun screenViewsReachAnalytics() {
        // analytics collect only with the user's consent to send debug data
        setting("provideDebugData", 1)
        launch()
        until {
            ShadowLog.getLogsForTag("FirebaseAnalytics")
                .any { it.msg.startsWith("event screen_view") && "screen_name=Bingo Caller" in it.msg }
        }
    }

    @Test
    fun autoCallRunsTheTimerServiceWhosePauseActionPauses() {
        val home = launch()
        home.binding.callButton.performClick()
        until { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(TimerService::class.java.name, started.component?.className)

        val service = Robolectric.buildService(TimerService::class.java, started).create().startCommand(0, 1).get()
        until { shadowOf(service).lastForegroundNotification != null }
        assertEquals("bingo_updates", shadowOf(service).lastForegroundNotification.channelId)

        service.onStartCommand(Intent(app.packageName + ".PAUSE_ACTION"), 0, 2)
        until { !caller.isCallingState.value }
        until { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun newGameTakesTheSettingsBallCountAndResetsTheCaller() {
        val home = launch()
        home.binding.callButton.performClick()
        until { caller.isCallingState.value }
        write(DaoIntCallable(dao, 90, 1))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        until { home.status() == "90 balls left" }
        val game = runBlocking { games.latestGame.first() }
        assertEquals(90, game.ballCount)
        assertTrue(game.calledBalls.isEmpty())
        assertEquals(90, home.binding.bingoCard.bingoCard.ballCount)
        assertFalse(caller.isCallingState.value)
        assertEquals(0L, caller.remainingMillis.value)
        until { runBlocking { !app.repository.settingsFlow.first().newSettings } }
    }
}
