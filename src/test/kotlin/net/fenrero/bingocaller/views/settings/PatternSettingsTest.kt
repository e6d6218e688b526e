/*
 * Robolectric tests that launch MainActivity and open the pattern settings screen from the home
 * menu through the settings root. Export and import go through the system document picker: pick
 * clicks a row, takes the intent the activity started for a result, and answers it with a file URI
 * under the cache directory or with a cancel. The tests then read the written JSON back or check
 * the DAO for added patterns. Results arrive asynchronously, so the tests poll with until. Where
 * the point is that nothing changes, settle just lets time pass, and the outcome is checked after
 * it.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import net.fenrero.bingocaller.views.MainActivity
import net.fenrero.bingocaller.views.controller.HomeFragment
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment
import net.fenrero.bingocaller.widgets.PatternRowItem
import net.fenrero.bingocaller.widgets.SwitchPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The pattern settings screen through the launched app: the switch, export and import of the patterns as JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2000dp")
class PatternSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    private val patterns = component.patternRepositoryProvider.get()
    /**
     * A cache subdirectory for the files the fake document picker returns; mkdirs creates it if
     * absent.
     */
    private val dir = File(app.cacheDir, "documents").apply { mkdirs() }
    private lateinit var activity: MainActivity

    /**
     * Polls up to 250 times with 20 ms of looper time and 20 ms of sleep each; exceptions count as
     * false until the final assertTrue, which lets them through.
     */
    private fun until(check: () -> Boolean) {
        repeat(250) {
            if (runCatching(check).getOrDefault(false)) return
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /** Lets the app run (main looper and background work) for about a second. */
    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Looked up on each access, so it returns whichever destination the nav host shows now.
     */
    private val screen get() = host.childFragmentManager.primaryNavigationFragment

    private fun save(name: String, uuid: String) = runBlocking {
        // Every seeded pattern gets the description name plus "!", the same states, freeSpace true
        // and the given UUID; the export test expects exactly these back.
        patterns.savePattern(PatternEntity(name = name, description = "$name!", states = "1000001000001000001000001", freeSpace = true, patternUUID = uuid))
    }
    private fun enabled() = runBlocking { patterns._dao.getEnabledPatterns() }

    /** Launches the app, opens the settings from the home screen's menu and their patterns row. */
    private fun openPatternSettings(): SettingsPatternFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { (screen as HomeFragment).view != null }
        (screen as HomeFragment).binding.bottomAppBar.menu.performIdentifierAction(R.id.menu_settings, 0)
        until { (screen as SettingsRootFragment).view != null }
        // The cast in the line above only succeeds on the settings root, so the !! is reached only
        // once that screen is shown.
        screen!!.requireView().findViewById<View>(R.id.pattern_settings).performClick()
        until { (screen as SettingsPatternFragment).view != null }
        return screen as SettingsPatternFragment
    }

    /** Clicks [row] and answers the document picker it opens with [file] (null: the person backs out), checking its action. */
    private fun pick(fragment: SettingsPatternFragment, row: Int, action: String, file: File?) {
        fragment.requireView().findViewById<View>(row).performClick()
        // Consumes the request the click started. If the row started nothing, the value is null
        // and the test fails here.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(action, request.action)
        val answer = file?.let { Intent().setData(Uri.fromFile(it)) }
        // Delivers the answer to the activity's result handling for that request. A null file
        // sends RESULT_CANCELED with no data, as when the picker is dismissed.
        shadowOf(activity).receiveResult(request, if (file == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, answer)
    }

    /**
     * Collects the text of every TextView under view, depth first, so a snackbar's message can be
     * found without knowing its layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    private fun snackbar(fragment: SettingsPatternFragment, text: String) = until { text in texts(fragment.requireView()) }

    @Test
    fun exportWritesEveryPatternAsAJsonArray() {
        save("Corners", "uuid-corners"); save("Line", "uuid-line")
        val fragment = openPatternSettings()
        val file = File(dir, "export.json")
        pick(fragment, R.id.export_patterns, Intent.ACTION_CREATE_DOCUMENT, file)
        // The file is empty until the export has been written through the returned URI.
        until { file.length() > 0 }
        val items = Json.parseToJsonElement(file.readText()) as JsonArray
        val byName = items.associateBy { it.jsonObject["name"]!!.jsonPrimitive.content }
        assertEquals(setOf("Corners", "Line"), byName.keys)
        val corners = byName.getValue("Corners").jsonObject
        // Each exported object has exactly these six keys.
        assertEquals(setOf("name", "description", "states", "excludeBalls", "freeSpace", "patternUUID"), corners.keys)
        // jsonPrimitive.content gives booleans as "false" and "true", so all fields compare as
        // strings.
        assertEquals(listOf("Corners!", "1000001000001000001000001", "false", "true", "uuid-corners"),
            listOf("description", "states", "excludeBalls", "freeSpace", "patternUUID").map { corners[it]!!.jsonPrimitive.content })
    }

    @Test
    fun importAddsTheNewPatternsAndSkipsThoseAlreadyThere() {
        save("Corners", "uuid-corners")
        val file = File(dir, "import.json").apply {
            // Two patterns whose UUIDs differ from the seeded Corners, each with a distinct
            // description, states and flags.
            writeText("""[{"name":"Kite","description":"k","states":"1100011000001000000000001","excludeBalls":true,"freeSpace":false,"patternUUID":"uuid-kite"},
                {"name":"Tee","description":"t","states":"1111100100001000010000100","excludeBalls":false,"freeSpace":true,"patternUUID":"uuid-tee"}]""")
        }
        val fragment = openPatternSettings()
        pick(fragment, R.id.import_patterns, Intent.ACTION_OPEN_DOCUMENT, file)
        // The snackbar reports the number of patterns actually added.
        snackbar(fragment, "2 patterns imported")
        until { enabled().size == 3 }
        val kite = enabled().single { it.patternUUID == "uuid-kite" }
        // Every field of the imported Kite is kept, including excludeBalls true and freeSpace
        // false.
        assertEquals(listOf("Kite", "k", "1100011000001000000000001", true, false), listOf(kite.name, kite.description, kite.states, kite.excludeBalls, kite.freeSpace))

        // the same file again: both are there already, so nothing is added
        pick(fragment, R.id.import_patterns, Intent.ACTION_OPEN_DOCUMENT, file)
        settle()
        // The second import of the same file leaves the count at 3.
        assertEquals(3, enabled().size)

        host.navController.navigate(R.id.PatternSelectorFragment)
        until { (screen as PatternSelectorFragment).getBinding().patternList.childCount == 3 }
        val list = (screen as PatternSelectorFragment).getBinding().patternList
        // The selector lists seeded and imported patterns together by name.
        assertEquals(listOf("Corners", "Kite", "Tee"), (0 until list.childCount).map { list.getChildAt(it).findViewById<PatternRowItem>(R.id.rowItem).name.text.toString() })
    }

    @Test
    fun aMalformedOrMissingFileShowsTheErrorAndAddsNothing() {
        val fragment = openPatternSettings()
        val error = fragment.getString(R.string.import_patterns_error)
        // An entry with only a name cannot be read as a pattern, so the whole import fails.
        val malformed = File(dir, "malformed.json").apply { writeText("""[{"name":"Kite"}]""") }
        pick(fragment, R.id.import_patterns, Intent.ACTION_OPEN_DOCUMENT, malformed)
        snackbar(fragment, error)
        // Waits for the first snackbar to leave, so the next check sees a new message and not the
        // old one.
        until { error !in texts(fragment.requireView()) }
        // missing.json is never written, so opening it fails and shows the same error.
        pick(fragment, R.id.import_patterns, Intent.ACTION_OPEN_DOCUMENT, File(dir, "missing.json"))
        snackbar(fragment, error)
        pick(fragment, R.id.import_patterns, Intent.ACTION_OPEN_DOCUMENT, null) // backed out: nothing happens
        settle()
        // No seed, no partial import: the malformed and missing files added nothing.
        assertEquals(0, enabled().size)
    }

    @Test
    fun theSwitchShowsAndWritesWhetherPatternsAreUsed() {
        val fragment = openPatternSettings()
        val switch = fragment.requireView().findViewById<SwitchPreference>(R.id.use_patterns)
        // The switch shows the stored setting, on by default.
        until { switch.isChecked() }
        switch.performClick()
        // Clicking it stores showPatternButton false.
        until { !runBlocking { component.settingsRepositoryProvider.get().settingsFlow.first() }.showPatternButton }
    }
}
