/*
 * Drives the home screen of the launched app through the HomeApp held in t: settings are stored,
 * the app is launched, and the test then acts on views, the toolbar menu, dialogs and Ctrl key
 * events. Results are checked both on screen and in the stored game that t.game() returns. Two key
 * helpers turn a key code and a meta state into an ACTION_UP KeyEvent handed to the activity's
 * onKeyUp, so shortcuts are tested without a real keyboard. Timed behaviour is advanced with
 * ShadowLooper.idleMainLooper rather than real waiting. JUnit builds a new instance for each test,
 * so each test gets its own HomeApp.
 */
package net.fenrero.bingocaller.views.controller

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.dao.SettingsFlagCallable
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.views.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToneGenerator

/** The home screen's actions through the launched app: auto call, hints, board taps, new game, confetti, shortcuts, screen on, ads. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeActionsTest {
    private val t = HomeApp()

    /**
     * Forwards to the activity helper so a test can send a shortcut straight from the fragment;
     * the default meta state is Ctrl held.
     */
    private fun HomeFragment.key(code: Int, meta: Int = KeyEvent.META_CTRL_ON) = requireActivity().key(code, meta)

    /**
     * Builds an up event with zero down and event times, repeat count 0 and the given meta state,
     * and returns onKeyUp's Boolean, which the shortcut test uses to tell handled keys from
     * unhandled ones.
     */
    private fun android.app.Activity.key(code: Int, meta: Int = KeyEvent.META_CTRL_ON) =
        onKeyUp(code, KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0, meta))

    /**
     * Accepts an AlertDialog through its positive button, the path these tests take to confirm a
     * prompt.
     */
    private fun AlertDialog.yes() = getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun autoCallCountsDownCallsAtZeroAndPauses() {
        // A two-second auto-call interval; the progress bar's max is asserted as 2000 below, the
        // same interval in milliseconds.
        t.setting("autoSeconds", 2)
        val home = t.launch()
        val button = home.binding.callButton
        // The button reads Start before the first click, Pause while auto call runs and Resume
        // once paused.
        t.until { button.text == "Start" }
        button.performClick()
        t.until { button.text == "Pause" && home.binding.autoText.isShown }
        assertEquals(2000, home.binding.progress.max)
        // With a 2 s interval the countdown may only read 2 or 1 whole seconds, and progress must
        // lie within 1..2000 ms while it runs.
        t.until { home.binding.autoText.text.matches(Regex("Next ball in [12] s")) && home.binding.progress.progress in 1..2000 }
        t.until { t.game().calledBalls.isNotEmpty() }
        button.performClick()
        t.until { button.text == "Resume" && !home.binding.autoText.isShown && !t.caller.isCallingState.value }
        // The status counts down from 75, the default game size, by the number of called balls;
        // for example, 3 calls give "72 balls left".
        t.until { home.status() == "${75 - t.game().calledBalls.size} balls left" }
    }

    @Test
    fun callButtonLabelShowsOnResumeAndLongPressThenHides() {
        val home = t.launch()
        val button = home.binding.callButton
        assertTrue(button.isExtended)
        // After 3.5 s of main-looper time the extended label is expected to have collapsed; a long
        // press extends it again and, per the next wait, starts calling.
        ShadowLooper.idleMainLooper(3500, MILLISECONDS)
        t.until { !button.isExtended }
        assertTrue(button.performLongClick())
        assertTrue(button.isExtended)
        t.until { t.caller.isCallingState.value }
        // The label collapses again 5.5 s later even while calling continues.
        ShadowLooper.idleMainLooper(5500, MILLISECONDS)
        t.until { !button.isExtended }
        // kept when the setting wants the label always shown
        t.setting("expandedCallButton", 1)
        // The wait comes before the long press so the press is handled with the new setting
        // already applied.
        t.until { home.viewModel.settingsFlag.value }
        button.performLongClick()
        ShadowLooper.idleMainLooper(5500, MILLISECONDS)
        assertTrue(button.isExtended)
    }

    @Test
    fun boardTapsExplainExcludedBallsAndMarkOrUnmarkAfterConfirming() {
        // A fresh 75-ball game with ball 5 excluded, hence 74 left in the status.
        t.saveGame(GameEntity(ballCount = 75, uncalledBalls = GameEntity.getNewUncalled(75), excluded = listOf(5)))
        val home = t.launch()
        t.until { home.status() == "74 balls left" }
        val card = home.bingoCard!!
        // Cells are pressed through the card's listener directly rather than through touch events.
        card.listener.onCellSinglePress(card.getEntryFor(5))
        t.dialog("This ball is excluded").dismiss()
        // a long press is not this board's method (single press)
        card.listener.onCellLongPress(card.getEntryFor(7))
        card.listener.onCellSinglePress(card.getEntryFor(7))
        (t.dialog("Mark as called") as AlertDialog).yes()
        // Confirming marks both the stored game and the card cell; a second single press on a
        // marked cell asks to clear the call instead.
        t.until { 7 in t.game().calledBalls && home.bingoCard!!.getEntryFor(7).isMarked }
        home.bingoCard!!.listener.onCellSinglePress(home.bingoCard!!.getEntryFor(7))
        (t.dialog("Clear the call") as AlertDialog).yes()
        t.until { 7 !in t.game().calledBalls && !home.bingoCard!!.getEntryFor(7).isMarked }
        // without confirmation a tap marks at once
        t.write(SettingsFlagCallable(t.dao, false, 2))
        t.until { runBlocking { !home.viewModel.gameUpdates.first().settings.callByBoardConfirm } }
        home.bingoCard!!.listener.onCellSinglePress(home.bingoCard!!.getEntryFor(9))
        t.until { 9 in t.game().calledBalls }
        // Only 9 is called, because the earlier call of 7 was cleared, so the list holds exactly
        // one ball.
        assertEquals(listOf(9), t.game().calledBalls)
    }

    @Test
    fun snackbarStartsANewGameOnceEveryBallIsCalled() {
        t.write(SettingsFlagCallable(t.dao, false, 0))
        // A finished 2-ball game, with both balls called and none uncalled, so the status reads 0
        // left and the call button has nothing to draw.
        t.saveGame(GameEntity(ballCount = 2, calledBalls = listOf(1, 2), uncalledBalls = emptyList()))
        val home = t.launch()
        t.until { home.status() == "0 balls left" }
        home.binding.callButton.performClick()
        val root = home.requireActivity().window.decorView
        lateinit var action: TextView
        // The snackbar's action view is looked up on the decor view by Material's id and captured
        // once it exists.
        t.until { root.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.also { action = it } != null }
        assertTrue("All balls are called" in t.texts(root))
        action.performClick()
        // The new game uses 75 balls, not the finished game's 2, and starts with nothing called.
        t.until { home.status() == "75 balls left" }
        assertEquals(75, home.binding.bingoCard.bingoCard.ballCount)
        assertTrue(t.game().calledBalls.isEmpty())
    }

    @Test
    fun confettiToggleAndNewGameConfettiFollowTheSettingWithTheWinSound() {
        val home = t.launch()
        val menu = home.binding.toolbar.menu
        // action_scroll toggles the confetti; turning it on also plays a tone, which
        // ShadowToneGenerator records.
        menu.performIdentifierAction(R.id.action_scroll, 0)
        t.until { menu.findItem(R.id.action_scroll).isChecked && home.binding.confetti.isActive() }
        t.until { ShadowToneGenerator.getPlayedTones().isNotEmpty() }
        menu.performIdentifierAction(R.id.action_scroll, 0)
        t.until { !menu.findItem(R.id.action_scroll).isChecked }
        // a new game brings confetti only with the new-game confetti setting
        val first = t.game().gameid
        // Ctrl+Shift+N starts a new game without a confirmation dialog, and the stored gameid
        // grows with each new game.
        home.key(KeyEvent.KEYCODE_N, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON)
        t.until { t.game().gameid > first }
        ShadowLooper.idleMainLooper()
        // Without newGameConfetti the new game leaves the caller unpaused; with it, the next new
        // game pauses and checks the confetti item.
        assertFalse(home.viewModel.pauseState.value)
        t.setting("newGameConfetti", 1)
        t.until { runBlocking { t.app.repository.settingsFlow.first().newGameConfetti } }
        home.key(KeyEvent.KEYCODE_N, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON)
        t.until { home.viewModel.pauseState.value && menu.findItem(R.id.action_scroll).isChecked }
    }

    @Test
    fun keyboardShortcutsRunTheirActionsAndAreListed() {
        t.write(SettingsFlagCallable(t.dao, false, 0))
        val home = t.launch()
        t.until { home.status() == "75 balls left" }
        // Ctrl+D calls a ball; true means the activity handled the key.
        assertTrue(home.key(KeyEvent.KEYCODE_D))
        t.until { home.status() == "74 balls left" }
        // new game, confirm first: balls are left
        assertTrue(home.key(KeyEvent.KEYCODE_N))
        (t.dialog("Balls are left") as AlertDialog).yes()
        t.until { home.status() == "75 balls left" }
        home.key(KeyEvent.KEYCODE_D)
        t.until { home.status() == "74 balls left" }
        // new game without confirming
        assertTrue(home.key(KeyEvent.KEYCODE_N, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON))
        t.until { home.status() == "75 balls left" }
        assertTrue(home.key(KeyEvent.KEYCODE_P))
        t.until { home.viewModel.pauseState.value }
        // Ctrl+Q has no action, so onKeyUp reports it as unhandled.
        assertFalse(home.key(KeyEvent.KEYCODE_Q))

        val groups = mutableListOf<KeyboardShortcutGroup>()
        (home.requireActivity() as MainActivity).onProvideKeyboardShortcuts(groups, null, 0)
        assertEquals("Keyboard shortcuts", groups.single().label)
        assertEquals(4, groups.single().items.size)
    }

    @Test
    fun keepScreenOnFollowsTheSetting() {
        val home = t.launch()
        // Masks the window flags down to FLAG_KEEP_SCREEN_ON, so 0 means off and any other value
        // means on.
        val flags = { home.requireActivity().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON }
        assertEquals(0, flags())
        t.setting("keepScreenOn", 1)
        t.until { flags() != 0 }
        t.setting("keepScreenOn", 0)
        t.until { flags() == 0 }
    }

    @Test
    fun interstitialAfterANewGameOnlyWhenNotAdFree() {
        val home = t.launch()
        val activity = home.requireActivity()
        // Waits for an ad to be loaded before starting the new game.
        t.until { home.adManager.interstitialAd != null }
        // Shows are counted from InterstitialAd log lines as a difference from this baseline, so
        // earlier log lines don't count.
        val before = ShadowLog.getLogsForTag("InterstitialAd").count { "shown and dismissed" in it.msg }
        val shown = { ShadowLog.getLogsForTag("InterstitialAd").count { "shown and dismissed" in it.msg } - before }
        home.key(KeyEvent.KEYCODE_N, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON)
        t.until { shown() == 1 }

        runBlocking { t.app.repository.setAdFree() }
        t.until { runBlocking { t.app.repository.settingsFlow.first().adfree } }
        activity.key(KeyEvent.KEYCODE_N, KeyEvent.META_CTRL_ON or KeyEvent.META_SHIFT_ON)
        // After the second new game is stored, the looper runs 1 s in 100 ms steps to give a late
        // ad time to appear; the count must still be 1.
        t.until { t.game().gameid >= 3 }
        repeat(10) { ShadowLooper.idleMainLooper(100, MILLISECONDS) }
        assertEquals(1, shown())
    }
}
