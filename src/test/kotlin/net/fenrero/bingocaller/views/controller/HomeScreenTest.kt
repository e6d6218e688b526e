/*
 * Checks the home screen end to end under Robolectric. It covers the launch state, a call through
 * the button down to the marked cell, the recent list, the popup and the spoken text, and the swap
 * of navigation graph when ad-free is set. It also covers analytics consent, leaving right after a
 * call, the timer service started for auto call, and a new game after the ball-count setting
 * changes. Settings are written before launch through DAO callables or t.setting, games are seeded
 * with t.saveGame, and outcomes are read back from views and from the stored game via t.game().
 * Analytics and ad effects are only visible as ShadowLog messages, so those checks match log text.
 */
package net.fenrero.bingocaller.views.controller

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ServiceInfo
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.base.fragment.DelegatingFlow
import app.data.dao.DaoIntCallable
import app.data.dao.SettingsFlagCallable
import app.service.flows.FlowAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.CallOrder
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.timer.TimerService
import net.fenrero.bingocaller.views.MainActivity
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home screen through the launched app: start, call, navigation graph, analytics consent, leaving after a call, timer service, new game. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {
    private val t = HomeApp()

    @Test
    fun startsOnTheHomeScreenWithBoardCallButtonAndStatus() {
        val home = t.launch()
        assertTrue((home.requireActivity() as MainActivity).viewModel.started.value)
        t.until { home.status() == "75 balls left" }
        assertEquals(75, home.binding.bingoCard.bingoCard.ballCount)
        assertTrue(home.binding.callButton.isShown)
    }

    @Test
    fun callButtonFlagsEndWhenTheirSettingsEnd() {
        // Reads the current settings row and feeds it to DelegatingFlow with index 0 as a
        // one-element flow.
        val row = runBlocking { t.component.settingsRepositoryProvider.get().settingsFlow.first() }
        var got: List<Any?>? = null
        // With Dispatchers.Unconfined the launched coroutine runs in place until it first
        // suspends; flowOf never suspends, so got is set before the assertion.
        CoroutineScope(Dispatchers.Unconfined).launch { got = DelegatingFlow(FlowAdapter(flowOf(row)), 0).toList() }
        // The delegated flow emits only the row's expandedCallButton and then ends, because its
        // source ends.
        assertEquals(listOf(row.expandedCallButton), got)
    }

    @Test
    fun callButtonCallsTheNextBall() {
        // Turns off flag 0 and sets the int at index 2 to CallOrder.Ascending.index, so the first
        // call on a fresh 90-ball game is ball 1.
        t.write(SettingsFlagCallable(t.dao, false, 0), DaoIntCallable(t.dao, CallOrder.Ascending.index, 2))
        t.saveGame(GameEntity(ballCount = 90, uncalledBalls = GameEntity.getNewUncalled(90)))
        val home = t.launch()
        // Speech is made ready before the call because the test checks the spoken nickname.
        t.speechReady()
        t.until { home.status() == "90 balls left" }

        home.binding.callButton.performClick()
        t.until { home.status() == "89 balls left" }
        assertTrue(home.binding.bingoCard.bingoCard.getEntryFor(1).isMarked)
        t.until { home.binding.recentBallsList.adapter!!.itemCount == 1 }
        t.until { home.binding.popupContainer.isShown }
        assertEquals("1", home.binding.ball.text)
        // Ball 1 in a 90-ball game shows its nickname in the letter view, and the nickname is
        // spoken too.
        assertEquals("Kelly's eye", home.binding.letter.text.toString())
        t.until { "Kelly's eye" in shadowOf(t.tts).spokenTextList }
    }

    @Test
    fun graphFollowsTheAdFreeSetting() {
        val home = t.launch()
        val host = home.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The default graph is mobile_navigation; after setAdFree the host switches to
        // mobile_navigation_no_wear and stays on home.
        assertEquals(R.id.mobile_navigation, host.navController.graph.id)
        runBlocking { t.app.repository.setAdFree() }
        t.until { host.navController.graph.id == R.id.mobile_navigation_no_wear }
        assertEquals(R.id.home, host.navController.currentDestination?.id)
    }

    @Test
    fun analyticsSendNothingUntilDebugDataIsTurnedOnInSettings() {
        val home = t.launch()
        // Only event and user-property log lines count as sent data; other FirebaseAnalytics
        // lines, such as collection enabled, do not.
        fun sent() = ShadowLog.getLogsForTag("FirebaseAnalytics").filter { it.msg.startsWith("event") || it.msg.startsWith("user property") }
        // the home screen's view is logged once it is resumed (looked for every 500 ms)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        t.until { ShadowLog.getLogs().any { "Setting screen to: Bingo Caller" in it.msg } }
        assertEquals(emptyList<ShadowLog.LogItem>(), sent())

        home.binding.bottomAppBar.menu.performIdentifierAction(R.id.menu_settings, 0)
        val host = home.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        t.until { (host.childFragmentManager.primaryNavigationFragment as? SettingsRootFragment)?.view != null }
        // Clicks the debug_data view of the settings root fragment, which must store
        // provideDebugData as true.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.debug_data).performClick()
        t.until { runBlocking { t.app.repository.settingsFlow.first().provideDebugData } }
        t.until { ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "collection enabled" } }
        host.navController.navigateUp()
        // Back home, the looper passes the 500 ms check again, and this time the screen view must
        // appear as a sent screen_view event.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        t.until { sent().any { it.msg.startsWith("event screen_view") && "screen_name=Bingo Caller" in it.msg } }
    }

    @Test
    fun leavingRightAfterACallKeepsTheAppRunning() {
        t.write(SettingsFlagCallable(t.dao, false, 0))
        val home = t.launch()
        // Records how many collectors remainingMillis1 has while the home screen is up, for the
        // comparison after coming back.
        t.until { t.caller.remainingMillis1.subscriptionCount.value > 0 }
        val collectors = t.caller.remainingMillis1.subscriptionCount.value
        home.binding.callButton.performClick()
        // the call is stored and its update queued for the home screen, which is left at once
        repeat(400) { if (home.viewModel.gameState.replayCache.lastOrNull()?.calledBalls?.size != 1) Thread.sleep(5) }
        Thread.sleep(50)
        home.binding.bottomAppBar.menu.performIdentifierAction(R.id.menu_settings, 0)
        val host = home.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        t.until { home.view == null && host.childFragmentManager.primaryNavigationFragment is SettingsRootFragment }
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // The call survives the destruction of the home view: exactly one ball is stored.
        assertEquals(1, t.game().calledBalls.size)
        // back home, the remaining time has as many collectors as before
        host.navController.navigateUp()
        t.until { (host.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.view != null }
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        // Equal counts mean the collectors were removed on leaving and added once on return, not
        // doubled.
        assertEquals(collectors, t.caller.remainingMillis1.subscriptionCount.value)
    }

    @Test
    fun autoCallRunsTheTimerServiceWhosePauseActionPauses() {
        val home = t.launch()
        home.binding.callButton.performClick()
        // The click starts auto call, which must start a service through the application.
        t.until { shadowOf(t.app).peekNextStartedService() != null }
        val started = shadowOf(t.app).nextStartedService
        assertEquals(TimerService::class.java.name, started.component?.className)
        // a foreground service of API 34 declares its type
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, t.app.packageManager.getServiceInfo(started.component!!, 0).foregroundServiceType)

        // Robolectric only records started services, so the test builds one from the captured
        // intent and runs its start command.
        val service = Robolectric.buildService(TimerService::class.java, started).create().startCommand(0, 1).get()
        t.until { shadowOf(service).lastForegroundNotification != null }
        assertEquals("bingo_updates", shadowOf(service).lastForegroundNotification.channelId)

        // The pause action is the package name plus .PAUSE_ACTION; it must stop calling and make
        // the service stop itself.
        service.onStartCommand(Intent(t.app.packageName + ".PAUSE_ACTION"), 0, 2)
        t.until { !t.caller.isCallingState.value }
        t.until { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun newGameTakesTheSettingsBallCountAndResetsTheCaller() {
        val home = t.launch()
        home.binding.callButton.performClick()
        t.until { t.caller.isCallingState.value }
        // Writing 90 to the int at index 1 during a call brings up a dialog about the changed ball
        // count.
        t.write(DaoIntCallable(t.dao, 90, 1))
        (t.dialog("The ball count changed") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        t.until { home.status() == "90 balls left" }
        val game = t.game()
        assertEquals(90, game.ballCount)
        assertTrue(game.calledBalls.isEmpty())
        assertEquals(90, home.binding.bingoCard.bingoCard.ballCount)
        assertFalse(t.caller.isCallingState.value)
        // Accepting resets the caller: it is no longer calling and has no remaining time.
        assertEquals(0L, t.caller.remainingMillis.value)
        // The newSettings flag is cleared once the change has been handled.
        t.until { runBlocking { !t.app.repository.settingsFlow.first().newSettings } }
    }
}
