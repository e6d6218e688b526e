/*
 * Robolectric UI tests that launch MainActivity, reach the pattern selector through the navigation
 * controller, and drive the selector and editor by clicking their views. Results are read back
 * from the pattern repository's DAO and the settings flow. Each test seeds patterns with save
 * before launch, then calls openSelector, which builds the activity and waits until the list shows
 * the expected number of rows. Later steps poll with until, because database writes and list
 * updates finish on the looper and background work rather than inside the click. The nav and
 * screen getters look the nav host up again on every access, so after a navigation they return the
 * destination now shown.
 */
package net.fenrero.bingocaller.views.patterns

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.data.dao.SortMethod
import app.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import net.fenrero.bingocaller.views.MainActivity
import net.fenrero.bingocaller.views.controller.HomeFragment
import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment
import net.fenrero.bingocaller.widgets.PatternRowItem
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
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** The pattern selector and editor, driven through the launched app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2000dp")
class PatternScreensTest {
    /**
     * Repositories come from the app's generated component, so the seeded rows and the later
     * checks go through the same data layer the screens read.
     */
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val patterns = (app.generatedComponent() as AppComponent).patternRepositoryProvider.get()
    private val settings = (app.generatedComponent() as AppComponent).settingsRepositoryProvider.get()
    private lateinit var activity: MainActivity

    /**
     * Polls up to 250 times. Between attempts it runs 20 ms of main-looper time and sleeps 20 ms
     * of real time, so posted UI work and background coroutines both progress; after about five
     * seconds it fails with the text of what.
     */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(250) {
            // A condition that throws counts as false, so casts to a screen that is not shown yet,
            // or a first() that finds no row, just mean "not yet".
            if (runCatching(condition).getOrDefault(false)) return
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * lastUsed is in milliseconds and feeds the recently-used sort; the tests pick distinct values
     * so the name order and the recent order differ.
     */
    private fun save(name: String, lastUsed: Long, states: String = "1111100000000000000000000") =
        runBlocking { patterns.savePattern(PatternEntity(name = name, lastUsed = Date(lastUsed), states = states)) }

    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * The primary navigation fragment of the nav host's child manager is the destination currently
     * on screen.
     */
    private val screen get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Launches the app and opens the pattern selector (with the nav controller: the home screen
     * reaches it only from the current pattern's display) once its list shows [rows] rows.
     */
    private fun openSelector(rows: Int): PatternSelectorFragment {
        // setup() takes the activity through create, start and resume, so the nav host and its
        // home fragment can be found.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("home") { (screen as? HomeFragment)?.view != null }
        nav.navigate(R.id.PatternSelectorFragment)
        // Until navigation ends, the cast throws and counts as false. Matching the child count
        // waits for the list to fill from the repository, not just for the fragment to appear.
        until("list") { (screen as PatternSelectorFragment).getBinding().patternList.childCount == rows }
        return screen as PatternSelectorFragment
    }

    private fun PatternSelectorFragment.rows() = getBinding().patternList.let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<PatternRowItem>(R.id.rowItem) } }
    private fun PatternSelectorFragment.names() = rows().map { it.name.text.toString() }
    /**
     * first() throws when no row has that name, which inside until means "not yet".
     */
    private fun row(name: String) = (screen as PatternSelectorFragment).rows().first { it.name.text == name }
    /**
     * Reads the DAO directly, not the UI. singleOrNull gives null both when no pattern is current
     * and when more than one is flagged.
     */
    private fun current() = runBlocking { patterns._dao.getEnabledPatterns().singleOrNull { it.current }?.name }
    /**
     * Acts on the most recent dialog shown anywhere in the app; the cast fails if that dialog is
     * not an AlertDialog.
     */
    private fun dialogButton(which: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()

    @Test
    fun listIsSortedAndResortedFromTheMenu() {
        save("Corners", 3_000); save("Blackout", 1_000); save("Line", 2_000)
        val selector = openSelector(3)
        // Alphabetical order on opening, so the name sort applies until changed.
        assertEquals(listOf("Blackout", "Corners", "Line"), selector.names())
        // The sort label is filled in asynchronously, so the test waits for it before opening the
        // sort menu.
        until("sort shown") { selector.getBinding().statusText.text == selector.getString(R.string.pattern_sort_name) }
        selector.getBinding().actionButton.performClick()
        // The popup's content view is either the ListView itself or a container whose first child
        // is the ListView.
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as android.view.ViewGroup).getChildAt(0) as ListView }
        menu.performItemClick(null, 1, 0) // recently used first
        // Most recent first follows lastUsed descending: 3000, 2000, 1000.
        until("re-sorted") { selector.names() == listOf("Corners", "Line", "Blackout") }
        // The recent order is stored as SortMethod.ASC. first suspends until the settings flow
        // emits a matching value.
        assertEquals(SortMethod.ASC, runBlocking { settings.settingsFlow.first { it.patternSort == SortMethod.ASC }.patternSort })
        assertEquals(selector.getString(R.string.pattern_sort_recent), selector.getBinding().statusText.text)
    }

    @Test
    fun playMakesThePatternCurrentOnHomeAndStopClearsIt() {
        // Line has the later lastUsed, so it is listed second by name but is the one made current.
        save("Corners", 1_000); save("Line", 2_000)
        val selector = openSelector(2)
        // Play marks the pattern current in the DAO, and the selector's toolbar title shows its
        // name.
        row("Line").binding.playButton.performClick()
        until("current") { current() == "Line" && selector.getBinding().toolbar.title == "Line" }
        until("stop shown") { row("Line").binding.stopButton.visibility == View.VISIBLE }
        // The toolbar's up button leaves the selector for home.
        navigationButton(selector.getBinding().toolbar).performClick()
        // Home shows the current pattern's card with its name. Only that card leads back to the
        // selector.
        until("home shows it") { (screen as? HomeFragment)?.binding?.pattern?.let { it.isShown && it.name.text == "Line" } == true }
        (screen as HomeFragment).binding.pattern.performClick()
        until("selector") { (screen as? PatternSelectorFragment)?.names()?.size == 2 }
        // Stop clears the current flag. The selector then shows its empty text, and the settings'
        // hasPattern turns false.
        row("Line").binding.stopButton.performClick()
        until("cleared") { current() == null && (screen as PatternSelectorFragment).getBinding().emptyText.isShown }
        assertFalse(runBlocking { settings.settingsFlow.first { !it.hasPattern }.hasPattern })
        // Back from the selector returns home, where the pattern card is now hidden.
        activity.onBackPressedDispatcher.onBackPressed()
        until("home without it") { (screen as? HomeFragment)?.binding?.pattern?.isShown == false }
    }

    @Test
    fun newPatternIsSavedAndUsedNow() {
        // One seeded pattern lets openSelector wait for a non-empty list before the editor is
        // opened.
        save("Corners", 1_000)
        // The secondary button opens the editor for a new, blank pattern.
        openSelector(1).getBinding().secondaryButton.performClick()
        until("editor") { screen is PatternEditorFragment && (screen as PatternEditorFragment).view != null }
        val editor = screen as PatternEditorFragment
        // bingoCard is nullable; !! fails the test if the editor has not built its card.
        val card = editor.bingoCard!!
        assertTrue(card.cells.none { it.selected } && editor.binding.nameInput.text.isNullOrEmpty())
        // Save stays disabled while no cells are selected and the name is empty.
        assertFalse(editor.binding.saveButton.isEnabled)
        // Calls the card's press listener directly for cells 0, 6 and 12, as single taps would.
        listOf(0, 6, 12).forEach { card.listener.onCellSinglePress(card.cells[it]) }
        // A 33-character name keeps save disabled even with cells selected.
        editor.binding.nameInput.setText("x".repeat(33))
        assertFalse(editor.binding.saveButton.isEnabled)
        editor.binding.nameInput.setText("Diagonal")
        assertTrue(editor.binding.saveButton.isEnabled)
        // Save asks in a dialog; the positive answer saves and makes the pattern current, then
        // returns to the selector.
        editor.binding.saveButton.performClick()
        until("asked") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        until("current") { current() == "Diagonal" && screen is PatternSelectorFragment }
        // The stored states string has '1' at indices 0, 6 and 12 of its 25 characters, matching
        // the pressed cells.
        assertEquals("1000001000001000000000000", runBlocking { patterns._dao.getEnabledPatterns().single { it.name == "Diagonal" }.states })
    }

    @Test
    fun editFromTheRowUpdatesThePattern() {
        // '1' at indices 0, 4, 20 and 24 of the 25 characters, which the editor must restore as
        // selected cells.
        save("Corners", 1_000, "1000100000000000000010001")
        openSelector(1)
        row("Corners").binding.editButton.performClick()
        // While the binding is null, the chain yields null and toString() gives "null", so the
        // check stays false until the saved name is loaded.
        until("loaded") { (screen as? PatternEditorFragment)?.binding?.nameInput?.text.toString() == "Corners" }
        val editor = screen as PatternEditorFragment
        assertEquals(listOf(0, 4, 20, 24), editor.bingoCard!!.cells.filter { it.selected }.map { it.position })
        editor.binding.nameInput.setText("Four corners")
        editor.binding.saveButton.performClick()
        until("asked") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The negative answer saves the rename without making the pattern current, so current()
        // stays null.
        dialogButton(AlertDialog.BUTTON_NEGATIVE)
        // The renamed pattern replaces the old entry rather than adding a second row.
        until("back") { screen is PatternSelectorFragment && (screen as PatternSelectorFragment).names() == listOf("Four corners") }
        assertEquals(null, current())
    }

    @Test
    fun deleteInTheEditorTakesThePatternOffTheList() {
        save("Corners", 1_000); save("Line", 2_000)
        openSelector(2)
        row("Line").binding.editButton.performClick()
        until("loaded") { (screen as? PatternEditorFragment)?.binding?.nameInput?.text.toString() == "Line" }
        (screen as PatternEditorFragment).binding.deleteButton.performClick()
        // Delete asks for confirmation; the positive button removes the pattern and returns to the
        // selector.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        until("gone") { screen is PatternSelectorFragment && (screen as PatternSelectorFragment).names() == listOf("Corners") }
    }

    @Test
    fun backLeavesEachScreenForTheOneBefore() {
        // The same pattern is reached three ways back: editor toolbar up, system back from the
        // editor, then selector toolbar up to home.
        save("Corners", 1_000)
        openSelector(1).getBinding().secondaryButton.performClick()
        until("editor") { (screen as? PatternEditorFragment)?.view != null }
        navigationButton((screen as PatternEditorFragment).binding.toolbar).performClick()
        until("selector") { (screen as? PatternSelectorFragment)?.view != null }
        (screen as PatternSelectorFragment).getBinding().secondaryButton.performClick()
        until("editor again") { (screen as? PatternEditorFragment)?.view != null }
        // The back dispatcher takes the same route as the system back key.
        activity.onBackPressedDispatcher.onBackPressed()
        until("selector again") { (screen as? PatternSelectorFragment)?.view != null }
        navigationButton((screen as PatternSelectorFragment).getBinding().toolbar).performClick()
        until("home") { nav.currentDestination?.id == R.id.home }
    }

    /**
     * Finds the toolbar's navigation icon by scanning its children for the ImageButton; first()
     * throws if the toolbar shows none.
     */
    private fun navigationButton(toolbar: androidx.appcompat.widget.Toolbar): View =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }
}
