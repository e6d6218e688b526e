/*
 * Robolectric tests that launch MainActivity, open the settings from the home menu and go into the
 * call or cast screen. They click switches, rows and dialog buttons, then check the stored
 * SettingsEntity and the timer, game and cast behaviour that reads it. open builds the activity,
 * waits for the home fragment and for its pending job to complete, fires the settings menu item
 * and clicks the chosen root row. shown then waits for the resulting fragment, or dialog fragment,
 * to be resumed and, for dialogs, showing. Writes land asynchronously, so stored settings are read
 * from the repository flow and polled with until.
 */
package net.fenrero.bingocaller.views.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.CallByBoardMethod
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.views.MainActivity
import net.fenrero.bingocaller.views.controller.HomeFragment
import net.fenrero.bingocaller.views.settings.newsettings.CallByBoardMethodDialog
import net.fenrero.bingocaller.views.settings.newsettings.CallOrderDialog
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The call and cast settings through the launched app: home, settings root, the screen, its dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CallCastSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    /**
     * The timer repository is checked directly for calling state, drawn balls and the countdown
     * the settings drive.
     */
    private val caller = component.timerRepositoryProvider.get()
    private lateinit var host: NavHostFragment

    /**
     * Polls up to 250 times, running 20 ms of main-looper time and sleeping 20 ms between
     * attempts. Unlike the pattern tests' version, an exception in check is not caught and fails
     * at once; after about five seconds the final assertTrue fails.
     */
    private fun until(check: () -> Boolean) {
        repeat(250) {
            if (check()) return
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /** Waits (running the main looper, where the jobs run) until the stored settings pass [check]. */
    private fun stored(check: (SettingsEntity) -> Boolean) =
        until { check(runBlocking { withContext(Dispatchers.IO) { component.settingsRepositoryProvider.get().settingsFlow.first() } }) }

    /**
     * Looks only at the last fragment in the nav host's child manager, which is the one most
     * recently added. found is assigned inside the condition; if until fails, its assertion throws
     * before the uninitialised value is read.
     */
    private inline fun <reified T : Fragment> shown(): T {
        lateinit var found: T
        until {
            val f = host.childFragmentManager.fragments.lastOrNull() as? T
            // A DialogFragment must also have its dialog showing, since it can be resumed before
            // the dialog is on screen.
            f?.takeIf { it.isResumed && (it !is DialogFragment || it.dialog?.isShowing == true) }?.also { found = it } != null
        }
        return found
    }

    /** Home, its menu's settings item, then the root's [row]. */
    private inline fun <reified T : Fragment> open(row: (bindings.SettingsRootBinding) -> View): T {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = shown<HomeFragment>()
        // the call button's 3-second hint reads the home view when it ends: let it end first
        until { home.pendingJob?.isCompleted == true }
        // performIdentifierAction runs the settings item's handler as a tap on the bottom bar menu
        // would.
        home.binding.bottomAppBar.menu.performIdentifierAction(R.id.menu_settings, 0)
        // The tests pass thirdPreference for the call screen and sixthPreference for the cast
        // screen.
        row(shown<SettingsRootFragment>().getBinding()).performClick()
        return shown()
    }

    /**
     * Preference rows show their summary in a child TextView with the id preference_summary.
     */
    private fun View.summaryText() = findViewById<TextView>(R.id.preference_summary).text.toString()

    private fun AlertDialog.save() = getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun callSwitchesShowAndWriteTheirSettingsAndAutoOffStopsTheAutoCall() {
        val screen = open<SettingsCallFragment> { it.thirdPreference }
        val b = screen.binding
        // Defaults on a fresh database: auto mode on at 10 seconds, a 4-second popup, random order
        // and single-tap calling.
        assertTrue(b.autoMode.isChecked())
        assertEquals("Calls the next ball every 10 seconds", b.autoMode.summaryText())
        assertEquals("4 seconds", b.popupDuration.summaryText())
        assertEquals("Random", b.callOrder.summaryText())
        assertEquals("Tap a number", b.callByBoardMethod.summaryText())
        assertFalse(b.showBingoLingo.isEnabled) // 75 balls

        // Each click flips one switch. The stored check below expects the first two off and
        // reverse call on.
        b.showPopup.performClick()
        b.callByBoardConfirm.performClick()
        b.reverseCall.performClick()
        stored { !it.showPopup && !it.callByBoardConfirm && it.reverseCallAvailable }
        // Turning the popup off disables its duration row.
        until { !b.popupDuration.isEnabled }

        // Calls ball 7 and starts the auto timer, so switching auto mode off can be seen stopping
        // a running call.
        runBlocking { caller.callBallFromCard(7, true); caller.startAutoTimer() }
        until { caller.isCallingState.value && caller.calledBallsState.value }
        // Switching auto mode off must both store the setting and stop the caller's auto calling;
        // the seconds row is disabled with it.
        b.autoMode.performClick()
        stored { !it.autoMode }
        until { !caller.isCallingState.value && !b.autoSeconds.isEnabled }
    }

    @Test
    fun callOrderDialogWritesTheOrderAndTheNextCallsFollowIt() {
        val screen = open<SettingsCallFragment> { it.thirdPreference }
        screen.binding.callOrder.performClick()
        val rows = shown<CallOrderDialog>().binding
        rows.secondPreference.performClick() // descending
        // The descending order is stored as callOrder 2.
        stored { it.callOrder == 2 }
        until { screen.binding.callOrder.summaryText() == "Descending" }
        // With 75 balls and descending order, the next draw is the highest, 75.
        assertEquals(75, runBlocking { caller.drawRandomBall() })
    }

    @Test
    fun callByBoardDialogWritesTheMethodAndBoardTapsFollowIt() {
        val screen = open<SettingsCallFragment> { it.thirdPreference }
        screen.binding.callByBoardConfirm.performClick() // taps call without asking
        screen.binding.callByBoardMethod.performClick()
        shown<CallByBoardMethodDialog>().binding.secondPreference.performClick() // long press
        // The dialog writes the method, and the earlier click has turned the confirm setting off.
        stored { it.callByBoardMethod == CallByBoardMethod.LongPress && !it.callByBoardConfirm }
        until { screen.binding.callByBoardMethod.summaryText() == "Long-press a number" }

        // popBackStack with inclusive false returns to home and keeps it on the stack.
        host.navController.popBackStack(R.id.home, false)
        val board = shown<HomeFragment>().binding.bingoCard.bingoCard
        // Under the long-press method, the single press on 5 calls nothing. The long press on 9
        // calls at once because confirmation is off.
        board.listener.onCellSinglePress(board.getEntryFor(5))
        board.listener.onCellLongPress(board.getEntryFor(9))
        // latestGame is re-read on each attempt until 9 shows up among the called balls.
        until { runBlocking { 9 in component.gameRepositoryProvider.get().latestGame.first().calledBalls } }
        assertFalse(5 in runBlocking { component.gameRepositoryProvider.get().latestGame.first() }.calledBalls)
    }

    @Test
    fun timeSelectorShowsAndSavesTheSecondsAndThePopupDurationAndTheCountdownUsesThem() {
        val screen = open<SettingsCallFragment> { it.thirdPreference }
        screen.binding.autoSeconds.performClick()
        var selector = shown<TimeSelectorFragment>()
        // The selector opens prefilled with the stored auto seconds.
        assertEquals("10", selector.binding.timeInput.text.toString())
        selector.binding.timeInput.setText("5")
        (selector.dialog as AlertDialog).save()
        stored { it.autoSeconds == 5 }
        until { screen.binding.autoSeconds.summaryText() == "5 seconds" }

        screen.binding.popupDuration.performClick()
        selector = shown()
        assertEquals("4", selector.binding.timeInput.text.toString())
        val chips = selector.binding.predefinedTimeContainer
        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "Until dismissed" }.performClick()
        // The Until dismissed chip is stored as popupDuration 31.
        stored { it.popupDuration == 31 }
        until { screen.binding.popupDuration.summaryText() == "Until dismissed" }

        host.navController.popBackStack(R.id.home, false)
        shown<HomeFragment>().binding.callButton.performClick()
        // A remaining time of at most 5000 ms shows the countdown uses the new 5-second interval,
        // not the old 10.
        until { caller.remainingMillis.value in 1..5000 }
    }

    @Test
    fun castSwitchesAndPopupDurationWriteTheSettingsTheCastSenderSends() {
        val screen = open<SettingsCastFragment> { it.sixthPreference }
        val b = screen.binding
        // Cast defaults: three of the four switches on, enunciation off.
        assertTrue(b.firstSwitch.isChecked() && b.fourthSwitch.isChecked() && b.thirdSwitch.isChecked())
        assertFalse(b.secondSwitch.isChecked())
        // the activity starts its cast sender where Play services are (not under Robolectric)
        (screen.requireActivity() as MainActivity).remoteTimer.start()
        // getSharedInstance with an executor returns a Task; the test waits for it to complete
        // before using its result.
        val context = CastContext.getSharedInstance(app, app.mainExecutor)
        until { context.isComplete }
        // Starts a session through the session manager so that the sender has a current session to
        // send settings messages on.
        context.result.sessionManager.startSession(Intent())
        val session = context.result.sessionManager.currentCastSession

        b.firstSwitch.performClick() // show the popup
        b.secondSwitch.performClick() // enunciate
        b.thirdSwitch.performClick() // repeat the calls
        b.fourthSwitch.performClick() // speak the numbers
        // The action row opens the time selector for the cast popup duration, prefilled with 4.
        b.actionPreference.performClick()
        val selector = shown<TimeSelectorFragment>()
        assertEquals("4", selector.binding.timeInput.text.toString())
        selector.binding.timeInput.setText("7")
        (selector.dialog as AlertDialog).save()
        // Every switch is flipped from its default, and the popup duration becomes 7.
        stored { !it.castShowPopup && it.enunciateCasting && !it.repeatCallsCasting && !it.castSpeakNumbers && it.castPopupDuration == 7 }
        until {
            // Matches sent messages by substring, so each pair of JSON keys must appear adjacent
            // and in this order within one message.
            session.getSentMessages("urn:x-cast:com.example.bingocaller.castnamespace").any {
                "\"speakNumbers\":false,\"repeat\":false" in it && "\"enunciate\":true,\"popup\":false,\"popupDuration\":7" in it
            }
        }
    }
}
