/*
 * Tests the quick-actions bottom sheet opened from the bottom bar and the screens it leads to: the
 * crazy-number dialog, the exclude screen and the pattern selector, plus the reverse-call switch.
 * Helpers find the current destination's fragment by the tag of its back-stack entry id, open the
 * sheet with the bar's first ImageButton, and wait on arrival until the destination's view exists.
 * Before each new open, the tests pop back to home so the sheet starts fresh. Effects are checked
 * in the stored game from t.game() and on the board's cells.
 */
package net.fenrero.bingocaller.views.controller

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import net.fenrero.bingocaller.views.exclude.ExcludeFragment
import net.fenrero.bingocaller.widgets.CrazyPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The quick actions sheet, the crazy number, the reverse-call switch and the exclude screen, through the launched app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class QuickActionsTest {
    private val t = HomeApp()

    /**
     * The nav controller of the home fragment's host; all navigation in these tests goes through
     * it.
     */
    private val HomeFragment.nav get() = NavHostFragment.findNavController(this)

    /** The fragment of the current destination (a dialog's fragment is tagged with its entry's id). */
    private fun HomeFragment.screen(): Fragment? = nav.currentBackStackEntry?.let { parentFragmentManager.findFragmentByTag(it.id) }

    /** Opens the sheet with the bottom bar's navigation icon. */
    private fun HomeFragment.openSheet(): QuickActionsFragment {
        val bar = binding.bottomAppBar
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        lateinit var sheet: QuickActionsFragment
        // Waits until the current destination's fragment is the sheet and has a view, capturing it
        // for return.
        t.until { (screen() as? QuickActionsFragment)?.takeIf { it.view != null }?.also { sheet = it } != null }
        return sheet
    }

    /**
     * A destination counts as reached once the controller reports it and its fragment has a view,
     * so its bindings can be used.
     */
    private fun HomeFragment.at(id: Int) = t.until { nav.currentDestination?.id == id && screen()?.view != null }

    @Test
    fun sheetShowsThePatternButtonsAndSwitchAndEachButtonReachesItsDestination() {
        t.setting("hasPattern", 1)
        t.setting("showPatternButton", 1)
        // The saved pattern is marked current, so the sheet's pattern row shows its name.
        runBlocking { t.component.patternRepositoryProvider.get().savePattern(PatternEntity(name = "Line", current = true, states = "1111100000000000000000000")) }
        val home = t.launch()
        var sheet = home.openSheet()
        t.until { sheet.binding.patternRow.isShown && sheet.binding.patternRow.binding.name.text == "Line" }
        // the row shows no button that nothing wires (the list's Edit and Use)
        val row = sheet.binding.patternRow.binding
        assertEquals(emptyList<View>(), listOf(row.editButton, row.playButton, row.stopButton, row.statsButton, row.deleteButton).filter { it.isShown })
        listOf(R.id.digit_call, R.id.exclude_select, R.id.pattern_open, R.id.new_game_button).forEach { assertTrue(sheet.requireView().findViewById<View>(it).isShown) }
        // The reverse-call switch stays hidden until reverseCallAvailable is set, then appears on
        // the already open sheet.
        assertFalse(sheet.binding.reverseCallSwitch.isShown)
        t.setting("reverseCallAvailable", 1)
        t.until { sheet.binding.reverseCallSwitch.isShown }

        // Each button is tried from a fresh sheet: pop to home, reopen the sheet, click the
        // button, then expect its destination.
        mapOf(R.id.digit_call to R.id.crazyNumberDialog, R.id.exclude_select to R.id.excludeFragment, R.id.pattern_open to R.id.PatternSelectorFragment).forEach { (button, destination) ->
            home.nav.popBackStack(R.id.home, false)
            home.at(R.id.home)
            sheet = home.openSheet()
            sheet.requireView().findViewById<View>(button).performClick()
            home.at(destination)
        }
        home.nav.popBackStack(R.id.home, false)
        home.at(R.id.home)
        // the pattern row opens the selector too; the new-game button asks the home screen
        home.openSheet().binding.patternRow.binding.card.performClick()
        home.at(R.id.PatternSelectorFragment)
        home.nav.popBackStack(R.id.home, false)
        home.at(R.id.home)
        // One drawn ball means some balls are called and some left, so the new-game button must
        // ask for confirmation first.
        runBlocking { t.caller.drawRandomBall() }
        home.openSheet().requireView().findViewById<View>(R.id.new_game_button).performClick()
        (t.dialog("Balls are left") as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        t.until { t.game().calledBalls.isEmpty() && home.nav.currentDestination?.id == R.id.home }
    }

    /** Opens the sheet and the destination of its [button]. */
    private inline fun <reified T : Fragment> HomeFragment.open(button: Int, destination: Int): T {
        // With T reified, the cast at the end is checked, so a wrong fragment fails here with a
        // ClassCastException.
        openSheet().requireView().findViewById<View>(button).performClick()
        at(destination)
        return screen() as T
    }

    @Test
    fun crazyNumberCallsEveryBallEndingInThePickedDigit() {
        // balls ending in 5 are all called: no crazy 5
        t.saveGame(GameEntity(ballCount = 75, calledBalls = (5..75 step 10).toList(), uncalledBalls = GameEntity.getNewUncalled(75) - (5..75 step 10).toSet()))
        t.speechReady()
        val home = t.launch()
        val dialog = home.open<CrazyNumberDialog>(R.id.digit_call, R.id.crazyNumberDialog)
        val picker = dialog.binding.picker as CrazyPicker
        // 5, 15, …, 75 are all called, so the picker enables every digit except 5.
        t.until { picker.enabledNumbers == (0..9).toSet() - 5 }
        assertFalse(picker.binding.five.isEnabled)
        picker.binding.three.performClick()
        // Picking a digit returns to the sheet; the balls are then called over time, given 7 s of
        // looper time.
        t.until { home.nav.currentDestination?.id == R.id.quickActionsFragment }
        ShadowLooper.idleMainLooper(7, SECONDS)
        // For digit 3 on 75 balls this is 3, 13, …, 73, and they must appear in the called list in
        // ascending order.
        t.until { t.game().calledBalls.filter { it % 10 == 3 } == (3..73 step 10).toList() }
        assertTrue("Crazy 3!" in shadowOf(t.tts).spokenTextList)
    }

    @Test
    fun reverseCallSwitchMakesTheCallerFollowTwelveWithTwentyOne() {
        t.setting("reverseCallAvailable", 1)
        t.setting("callByBoardConfirm", 0)
        val home = t.launch()
        // coroutines the view model runs: the switch and the sheet leave none behind
        fun running() = home.viewModel.viewModelScope.coroutineContext.job.children.count()
        ShadowLooper.idleMainLooper()
        // The baseline is taken after the looper idles, once the launch work has settled.
        val before = running()
        val switch = home.openSheet().binding.reverseCallSwitch
        t.until { switch.isShown && !switch.isChecked }
        switch.performClick()
        // Turning the switch on sets the caller's active game id to the current game; turning it
        // off brings back -1.
        t.until { t.caller.activeGameIdFlow.value == t.game().gameid }
        home.nav.popBackStack(R.id.home, false)
        home.at(R.id.home)
        home.bingoCard!!.listener.onCellSinglePress(home.bingoCard!!.getEntryFor(12))
        // With confirmation off, pressing 12 calls it at once, and the reverse call adds 21 after
        // it.
        t.until { t.game().calledBalls == listOf(12, 21) }
        // the sheet shows it on, and turns it off
        val again = home.openSheet().binding.reverseCallSwitch
        t.until { again.isChecked }
        again.performClick()
        t.until { t.caller.activeGameIdFlow.value == -1 }
        home.nav.popBackStack(R.id.home, false)
        home.at(R.id.home)
        // Once the sheet is closed, the view model runs no more coroutines than before the switch
        // was used.
        t.until { running() == before }
    }

    @Test
    fun excludeScreenSavesTheExcludedBallsWithTheGameAndCallsSkipThem() {
        // A 77-ball game, so the even selection reaches 76 and the odd one reaches 77.
        t.saveGame(GameEntity(ballCount = 77, uncalledBalls = GameEntity.getNewUncalled(77)))
        val home = t.launch()
        val screen = home.open<ExcludeFragment>(R.id.exclude_select, R.id.excludeFragment)
        val b = screen.binding
        t.until { b.toExclude.bingoCard?.ballCount == 77 }
        // range0 excludes 1..15 and shows those cells as marked.
        b.range0.performClick()
        t.until { t.game().excluded.sorted() == (1..15).toList() && b.toExclude.bingoCard.getEntryFor(15).isMarked }
        b.selectEven.performClick()
        // Even adds to the existing exclusion rather than replacing it: 1..15 plus 2, 4, …, 76.
        t.until { t.game().excluded.toSet() == (1..15).toSet() + (2..77 step 2) }
        val card = b.toExclude.bingoCard
        b.resetExcludeCards.performClick()
        // card is taken before the reset, and the same instance is checked after it.
        t.until { t.game().excluded.isEmpty() && card.cells.none { it.isMarked } }
        card.listener.onCellSinglePress(card.getEntryFor(20))
        t.until { t.game().excluded == listOf(20) && card.getEntryFor(20).isMarked }
        card.listener.onCellSinglePress(card.getEntryFor(20))
        t.until { t.game().excluded.isEmpty() && !card.getEntryFor(20).isMarked }
        // a blank cell of the last row is no ball
        card.listener.onCellSinglePress(card.cells.last())
        // everything but 40 excluded: the next call can only be 40
        b.selectOdd.performClick()
        // After the reset, odd alone gives the 39 balls 1, 3, …, 77; even then brings the total to
        // all 77.
        t.until { t.game().excluded.size == 39 }
        b.selectEven.performClick()
        t.until { t.game().excluded.size == 77 && card.getEntryFor(40).isMarked }
        card.listener.onCellSinglePress(card.getEntryFor(40))
        // Unmarking 40 leaves 76 excluded, so 40 is the only ball that can be called.
        t.until { t.game().excluded.size == 76 }
        val bar = b.excludeCardsToolbar
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The toolbar's ImageButton leads back to the home screen.
        home.at(R.id.home)
        // The app shows one remaining ball as "1 balls left".
        t.until { home.status() == "1 balls left" }
        home.binding.callButton.performClick()
        t.until { t.game().calledBalls == listOf(40) }
    }
}
