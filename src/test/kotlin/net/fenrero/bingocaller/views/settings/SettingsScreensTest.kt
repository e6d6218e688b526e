/*
 * Robolectric tests that launch MainActivity, open the settings root from the home screen's
 * bottom-bar menu and walk its screens, dialogs and outgoing intents. Some settings are written
 * straight into the SettingsEntity table before launch, so a screen starts from a known
 * non-default value. Stored values are read back through the settings repository's flow.
 * Navigation uses each screen's toolbar up button and waits on top, the last fragment in the nav
 * host. Outgoing links and mail are checked as the intents Robolectric records for the activity.
 */
package net.fenrero.bingocaller.views.settings

import android.content.DialogInterface
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.BingoDaoImpl
import app.di.AppComponent
import app.settings.NumberRangeInputFilter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.StatusTextType
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.views.MainActivity
import net.fenrero.bingocaller.views.controller.HomeFragment
import net.fenrero.bingocaller.views.settings.newsettings.KeyboardShortcutsFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAboutFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAdsFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsSupportFragment
import net.fenrero.bingocaller.widgets.SimplePreference
import net.fenrero.bingocaller.widgets.SwitchPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.concurrent.TimeUnit

/** The settings screens through the launched app, reached from the home screen's settings item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    /**
     * Cast to the implementation for its database field, which the raw SQL writes go through.
     */
    private val dao = component.bingoDaoProvider.get() as BingoDaoImpl
    private lateinit var activity: MainActivity

    /**
     * Takes the current value of the settings flow, a fresh snapshot on every call.
     */
    private fun settings(): SettingsEntity = runBlocking { component.settingsRepositoryProvider.get().settingsFlow.first() }

    /** Writes one settings column (a constant name) to [value]. */
    private fun setting(column: String, value: Any) = runBlocking {
        // The UPDATE has no WHERE clause, so every row of SettingsEntity gets the value. The
        // column name is spliced into the SQL, while the value is bound; booleans are passed as 1.
        // It runs before launch, so the screens read the new value.
        withContext(Dispatchers.IO) { dao.database.openHelper.writableDatabase.execSQL("UPDATE SettingsEntity SET $column = ?", arrayOf(value)) }
    }

    /** Runs the main looper (and lets background work finish) until [check] holds. */
    private fun until(check: () -> Boolean) {
        // Polls up to 250 times, running 20 ms of main-looper time and sleeping 20 ms each; an
        // exception in check fails at once, and a timeout fails on the final assertTrue.
        repeat(250) {
            if (check()) return
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The last fragment added to the nav host's child manager. Dialog destinations are added there
     * too, so this can be a DialogFragment.
     */
    private fun top(): Fragment? = host().childFragmentManager.fragments.lastOrNull()
    private inline fun <reified F : Fragment> shown(): F {
        // A DialogFragment built from its dialog may have no view, so it is accepted as soon as it
        // is on top.
        until { (top() as? F)?.let { it.view != null || it is DialogFragment } == true }
        return top() as F
    }

    /** Launches the app and opens the settings with the home screen's settings menu item. */
    private fun openSettings(): SettingsRootFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = shown<HomeFragment>()
        home.binding.bottomAppBar.menu.performIdentifierAction(R.id.menu_settings, 0)
        return shown()
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    /**
     * single() requires exactly one ImageButton in the toolbar, the up arrow, and throws
     * otherwise.
     */
    private fun Fragment.up() = requireView().findViewById<MaterialToolbar>(R.id.top_app_bar).let { bar ->
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
    }
    /**
     * Waits for a dialog fragment on top, then for its AlertDialog to be showing, before returning
     * it.
     */
    private fun dialog() = (shown<DialogFragment>().dialog as AlertDialog).also { until { it.isShowing } }

    @Test
    fun rootListsItsRowsAndOpensEachScreenInTheBuild() {
        // Turns the debug-data consent on before launch, so the switch below starts checked.
        setting("provideDebugData", 1)
        val root = openSettings()
        val rows = listOf(R.id.general_settings, R.id.call_settings, R.id.pattern_settings, R.id.voice_settings, R.id.cast_settings,
            R.id.ads_settings, R.id.support_settings, R.id.about_settings)
        // The rows appear with these titles in this order.
        assertEquals(listOf("General", "Calling", "Patterns", "Voice", "Cast", "Ads", "Support and feedback", "About"),
            rows.map { root.requireView().findViewById<SimplePreference>(it).getTitle().toString() })
        // Opens each row's screen, waits for that class with a view, then goes up and waits for
        // the root again before the next row.
        for ((row, screen) in listOf(R.id.general_settings to SettingsGeneralFragment::class, R.id.call_settings to SettingsCallFragment::class,
                R.id.pattern_settings to SettingsPatternFragment::class, R.id.voice_settings to SettingsVoiceFragment::class,
                R.id.cast_settings to SettingsCastFragment::class, R.id.ads_settings to SettingsAdsFragment::class,
                R.id.support_settings to SettingsSupportFragment::class, R.id.about_settings to SettingsAboutFragment::class)) {
            root.click(row)
            until { screen.isInstance(top()) && top()!!.view != null }
            top()!!.up()
            shown<SettingsRootFragment>()
        }
        // the debug-data switch shows and writes the consent to send debug data
        val debug = root.requireView().findViewById<SwitchPreference>(R.id.debug_data)
        until { debug.isChecked() }
        debug.performClick()
        // Clicking the switch stores the consent as off.
        until { !settings().provideDebugData }

        root.up()
        shown<HomeFragment>()
    }

    @Test
    fun generalSwitchesShowTheStoredValuesAndWriteTheirOwnSettings() {
        // Starts the expanded call button on, so all four switches do not share the same initial
        // state.
        setting("expandedCallButton", 1)
        val general = openSettings().also { it.click(R.id.general_settings) }.let { shown<SettingsGeneralFragment>() }
        val switches = listOf(R.id.expanded_call_button, R.id.keep_screen_on, R.id.new_game_after_confetti, R.id.prefix_letters)
            .map { general.requireView().findViewById<SwitchPreference>(it) }
        until { switches.map { it.isChecked() } == listOf(true, false, false, true) }
        val before = settings()
        switches.forEach { it.performClick() }
        // Comparing the whole entity to a copy with four fields flipped shows each switch writes
        // only its own setting.
        until { settings() == before.copy(expandedCallButton = false, keepScreenOn = true, newGameConfetti = true, prefixBingo = false) }
    }

    @Test
    fun ballCountDialogSavesTheCountANewGameThenUses() {
        val general = openSettings().also { it.click(R.id.general_settings) }.let { shown<SettingsGeneralFragment>() }
        general.click(R.id.ball_count)
        var d = dialog()
        // The dialog's input starts at the stored count, 75 by default.
        val input = d.findViewById<TextView>(R.id.ball_count_input)!!
        assertEquals("75", input.text.toString())
        val chips = d.findViewById<ChipGroup>(R.id.chip_group)!!
        // Chip 3 fills in 90; chip 0, used below, fills in 30.
        chips.getChildAt(3).performClick()
        assertEquals("90", input.text.toString())
        // Cancel closes the dialog and leaves the stored count at 75.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // cancel writes nothing
        until { top() is SettingsGeneralFragment }
        assertEquals(75, settings().ballCount)

        general.click(R.id.ball_count)
        d = dialog()
        d.findViewById<ChipGroup>(R.id.chip_group)!!.getChildAt(0).performClick()
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Saving a new count also sets newSettings, which home reads on its return.
        until { settings().ballCount == 30 && settings().newSettings }

        // back home, the changed count asks for a new game, which takes 30 balls
        shown<SettingsGeneralFragment>().up()
        shown<SettingsRootFragment>().up()
        val home = shown<HomeFragment>()
        // On its return, home asks in a dialog whether to start a new game; the positive answer
        // starts one.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new game holds 30 balls, none called yet.
        until { home.binding.statusText.text.toString() == "30 balls left" }
    }

    @Test
    fun ballCountSaveFallsBackTo75OnInputThatIsNoNumber() {
        setting("ballCount", 90)
        val general = openSettings().also { it.click(R.id.general_settings) }.let { shown<SettingsGeneralFragment>() }
        general.click(R.id.ball_count)
        val d = dialog()
        val input = d.findViewById<TextView>(R.id.ball_count_input)!!
        // The input shows the stored 90, not the default.
        assertEquals("90", input.text.toString())
        input.text = "2000" // refused by the 1..1000 filter: the input stays empty
        assertEquals("", input.text.toString())
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Saving the empty input stores the fallback, 75, not the earlier 90.
        until { settings().ballCount == 75 }
    }

    @Test
    fun ballCountInputIsCheckedAsItWouldStand() {
        val filter = NumberRangeInputFilter(1, 1000)
        val text = SpannableStringBuilder("1000")
        // The filter checks the text the edit would leave: replacing range 0..4 of "1000" with "9"
        // gives "9", within 1..1000, so null accepts it.
        assertNull(filter.filter("9", 0, 1, text, 0, 4)) // typing over the selected text gives 9
        // Inserting "1" at the end gives 10001, above 1000, so the empty string rejects the edit.
        assertEquals("", filter.filter("1", 0, 1, text, 4, 4)) // 10001
    }

    @Test
    fun statusTextTypeIsWrittenAndTheHomeStatusFollows() {
        val general = openSettings().also { it.click(R.id.general_settings) }.let { shown<SettingsGeneralFragment>() }
        general.click(R.id.status_text_type)
        val d = shown<DialogFragment>().dialog!!
        // Picking the called row saves the choice and closes the dialog back to the general
        // screen.
        d.findViewById<SimplePreference>(R.id.status_text_type_called).performClick()
        until { settings().statusTextType == StatusTextType.TotalCalled && top() is SettingsGeneralFragment }
        top()!!.up()
        shown<SettingsRootFragment>().up()
        val home = shown<HomeFragment>()
        // With TotalCalled, home's status text counts balls called instead of balls left.
        until { home.binding.statusText.text.toString() == "0 balls called" }
    }

    @Test
    fun keyboardShortcutsListTheirKeysAndActions() {
        openSettings().click(R.id.general_settings)
        shown<SettingsGeneralFragment>().click(R.id.kb_shortcuts)
        val list = shown<KeyboardShortcutsFragment>().requireView().findViewById<RecyclerView>(R.id.shortcut_list)
        // The list fills asynchronously; it holds four shortcut rows.
        until { list.childCount == 4 }
        // Each row's title is the key combination and its summary the action.
        val rows = (0 until 4).map { list.getChildAt(it).findViewById<SimplePreference>(R.id.preference) }
            .map { "${it.getTitle()} = ${it.getSummary()}" }
        assertEquals(listOf("Shift + Ctrl + N = New game", "Ctrl + N = New game (confirm first)", "Ctrl + P = Confetti",
            "Ctrl + D = Call the next ball"), rows)
    }

    @Test
    fun supportSendsTheMailAndOpensTheLinksExceptOnATestDevice() {
        openSettings().click(R.id.support_settings)
        val support = shown<SettingsSupportFragment>()
        support.click(R.id.email_support)
        // Consumes the next intent the activity started; the mail goes out wrapped in a chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Send an e-mail", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // A mailto: selector limits the chooser to apps that handle e-mail, while the ACTION_SEND
        // intent carries the address and body.
        assertEquals("mailto:", mail.selector!!.dataString)
        assertEquals(listOf("support@bingocaller.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The body includes the app's version line and a device line built from the device model
        // and API level.
        assertTrue("Version: 5.2.2 (144)\nDevice: robolectric robolectric (API 35)" in mail.getStringExtra(Intent.EXTRA_TEXT)!!)

        support.click(R.id.feature_request)
        val link = shadowOf(activity).nextStartedActivity
        assertEquals("Bingo Caller: Request a feature", link.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val view = link.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The feature request is also a chooser, wrapping a VIEW intent for the feedback board.
        assertEquals(Intent.ACTION_VIEW to "https://feedback.support.example/boards/feature-requests", view.action to view.dataString)

        // With the test-device flag set, bug report and e-mail start no activity at all.
        BingoApplication.isTestDevice = true
        try {
            support.click(R.id.bug_report)
            support.click(R.id.email_support)
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            // The flag is a static on the application class, so it is reset even when an assertion
            // fails.
            BingoApplication.isTestDevice = false
        }
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPolicy() {
        openSettings().click(R.id.about_settings)
        val about = shown<SettingsAboutFragment>()
        // The version row's summary shows the version name and code.
        assertEquals("5.2.2 (144)", about.requireView().findViewById<SimplePreference>(R.id.app_version).getSummary().toString())
        about.click(R.id.privacy_policy)
        // The privacy policy opens as a chooser wrapping a VIEW intent for its page.
        val view = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "https://privacy.support.example", view.action to view.dataString)
    }
}
