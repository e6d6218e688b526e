/*
 * Drives the launched app under Robolectric into the voice settings and the text-to-speech engine,
 * language and voice screens by real clicks. Each test then checks what the screens show, what
 * reaches the settings table and what the shadow speech engine speaks or is set to. Settings are
 * written into the database with raw SQL and read back through the repository's settings flow.
 * Ball calls go through the game and timer repositories, so their spoken words can be compared.
 * Work finishes on the main looper and on background threads, so every check waits through
 * until(). The shadow engine never initialises by itself, so each test opens the screens, then
 * calls ready(), and calls it again after an engine switch replaces the instance.
 */
package net.fenrero.bingocaller.views.settings

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import android.content.pm.ApplicationInfo
import android.content.pm.ServiceInfo
import android.widget.TextView
import app.data.dao.BingoDaoImpl
import app.di.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.views.MainActivity
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment
import net.fenrero.bingocaller.widgets.SimplePreference
import net.fenrero.bingocaller.widgets.SwitchPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

/** The voice settings and the text-to-speech screens through the launched app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VoiceSettingsTest {
    /**
     * Cast so that its generated component and its repository can be reached from the tests.
     */
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    /**
     * Cast to the implementation for its database, which setting() writes to directly.
     */
    private val dao = component.bingoDaoProvider.get() as BingoDaoImpl
    /**
     * The manager's tts instance is replaced when the engine changes, so helpers read manager.tts
     * afresh each time instead of keeping it.
     */
    private val manager = component.linguistProvider.get().ttsManager
    /**
     * Set only by openVoiceSettings(); screen(), on() and the destination checks throw an
     * uninitialised-property error if they run before it.
     */
    private lateinit var host: NavHostFragment

    /** Writes one settings column (a constant name) to [value]. */
    private fun setting(column: String, value: Any) = runBlocking {
        // The column name is pasted into the SQL, so it must be a real SettingsEntity column; only
        // the value is bound. With no WHERE clause every row is updated. runBlocking waits for the
        // transaction, but screens see the change only once the settings flow emits, hence the
        // until() checks after each write.
        withContext(Dispatchers.IO) {
            dao.database.runInTransaction {
                dao.database.openHelper.writableDatabase.execSQL("UPDATE SettingsEntity SET $column = ?", arrayOf(value))
            }
        }
    }

    /**
     * Blocks until the settings flow emits its first value after collection starts.
     */
    private fun settings() = runBlocking { app.repository.settingsFlow.first() }

    private fun until(check: () -> Boolean) {
        // Up to 250 rounds, each running main-looper tasks due within 20 ms and then sleeping 20
        // ms so IO and coroutine threads can progress: at least about 5 seconds in all. The final
        // assertTrue runs the check once more, so a timeout fails the test instead of passing.
        repeat(250) {
            if (check()) return
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /** The speech engine (whichever instance the manager holds now) reports it is ready. */
    private fun ready() {
        // Firing SUCCESS on the current instance's init listener is what lets the manager report
        // ready.
        shadowOf(manager.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        until { manager.readyView.value }
    }

    /**
     * The screen on show is the nav host's primary navigation fragment; !! throws if none is set
     * yet.
     */
    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified T : Fragment> on(): T {
        // Waits until the current screen is a T and already has a view, so callers can look up
        // views in it right away.
        until { (screen() as? T)?.view != null }
        return screen() as T
    }

    /**
     * requireView() throws if the fragment has no view yet.
     */
    private fun <T : android.view.View> Fragment.view(id: Int): T = requireView().findViewById(id)

    private fun click(fragment: Fragment, id: Int) = fragment.view<android.view.View>(id).performClick()

    /** The rows of a TTS screen's list ([rowId]: the row's preference). */
    private fun rows(fragment: Fragment, rowId: Int = R.id.preference): List<SimplePreference> {
        val list = fragment.view<RecyclerView>(R.id.item_list)
        // Waits for the adapter's first layout; only rows the RecyclerView has laid out as
        // children are returned.
        until { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(rowId) }
    }

    /** The toolbar's up button. */
    private fun up(fragment: Fragment) {
        val toolbar = fragment.view<MaterialToolbar>(R.id.top_app_bar)
        val found = ArrayList<android.view.View>()
        // The navigation button has no id, so it is found by the toolbar's navigation content
        // description; single() fails if none or several views match.
        toolbar.findViewsWithText(found, toolbar.navigationContentDescription, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
    }

    /** Launches the app and opens the voice settings from the settings menu's voice row. */
    private fun openVoiceSettings(): Fragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the home destination means the nav graph has started before host is read and
        // navigated.
        until { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController?.currentDestination?.id == R.id.home }
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.settingsRootFragment)
        // The voice screen is reached by clicking the menu row, so that row's navigation is
        // exercised.
        click(on<SettingsRootFragment>(), R.id.voice_settings)
        return on<SettingsVoiceFragment>()
    }

    /** Calls [ball] in a new game and returns what was spoken. */
    private fun call(ball: Int): List<String> {
        val tts = shadowOf(manager.tts)
        // Counted first, so that only the words spoken by this call are returned.
        val before = tts.spokenTextList.size
        runBlocking {
            // A new 75-ball game is saved before every call, so each ball is called into a fresh
            // game and not into one left by an earlier call.
            component.gameRepositoryProvider.get().saveGame(GameEntity(ballCount = 75, uncalledBalls = GameEntity.getNewUncalled(75)))
            component.timerRepositoryProvider.get().callBallFromCard(ball, false)
        }
        return tts.spokenTextList.drop(before)
    }

    @Test
    fun voiceSwitchesShowAndWriteTheirSettingsAndTheNextCallFollowsThem() {
        // Both are off before launch, so the first call speaks only the letter and the number.
        setting("repeatCalls", 0)
        setting("bingoLingo", 0)
        val voice = openVoiceSettings()
        ready()
        val repeat = voice.view<SwitchPreference>(R.id.repeat_calls)
        // Waits for the switches to show the stored values before any ball is called.
        until { !repeat.isChecked() && voice.view<SwitchPreference>(R.id.use_voice).isChecked() }
        assertEquals(listOf("B", "12"), call(12))

        click(voice, R.id.repeat_calls)
        click(voice, R.id.enunciate)
        until { settings().repeatCalls && settings().enunciate }
        // The settings table and the speech preferences update separately, so both are awaited
        // before the next call.
        until { component.linguistProvider.get().speechPrefs.settings.value.repeat }
        assertEquals(2, call(13).count { it == "13" })
        // With enunciation on as well, the first pass says the number whole and the repeat says
        // its digits one by one: B 14, then B 1 4.
        assertEquals(listOf("B", "14", "B", "1", "4"), call(14).take(5))

        // The speech rate (as the time selector stores it) is shown and applied to the engine.
        setting("speechRate", 1.5)
        until { voice.view<SimplePreference>(R.id.speech_rate).getSummary().toString() == "1.50x" }
        // TextToSpeech keeps the rate in its private mParams bundle as the factor times 100, so
        // 1.5 shows as 1.50x and arrives as 150.
        until { ReflectionHelpers.getField<Bundle>(manager.tts, "mParams").getInt(TextToSpeech.Engine.KEY_PARAM_RATE) == 150 }

        // Without spoken numbers the other rows are off and the next call is silent.
        click(voice, R.id.use_voice)
        until { !settings().speakNumbers && !voice.view<SimplePreference>(R.id.engine).isEnabled }
        assertEquals(emptyList<String>(), call(15))

        up(voice)
        until { host.navController.currentDestination?.id == R.id.settingsRootFragment }
    }

    @Test
    fun enginesAreListedWithTheCurrentOneMarkedAndChoosingOneSwitchesTheEngine() {
        val pm = shadowOf(app.packageManager)
        // Each fake engine is a service whose intent filter answers the TTS service action with
        // the default category, which is how installed engines are found; its label is what the
        // engine row shows.
        for ((engine, label) in listOf("com.engine.one" to "Engine One", "com.engine.two" to "Engine Two")) {
            pm.addOrUpdateService(ServiceInfo().apply {
                packageName = engine; name = "$engine.Tts"; nonLocalizedLabel = label
                applicationInfo = ApplicationInfo().apply { packageName = engine }
            })
            pm.addIntentFilterForService(ComponentName(engine, "$engine.Tts"), IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // The system's default-engine setting, so engine one starts as the current engine.
        Settings.Secure.putString(app.contentResolver, "tts_default_synth", "com.engine.one")
        // A Play Store activity that opens https links, so the install button's intent resolves to
        // it.
        val store = ComponentName("com.android.vending", "com.android.vending.Search")
        pm.addActivityIfNotPresent(store)
        pm.addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val voice = openVoiceSettings()
        ready()
        until { voice.view<SimplePreference>(R.id.engine).getSummary().toString() == "Engine One" }

        click(voice, R.id.engine)
        val engines = on<TTSEnginesFragment>()
        val rows = rows(engines, R.id.engine_row)
        // Rows show package names as their summaries; the icon marks the current engine, here row
        // 0.
        assertEquals(listOf("com.engine.one", "com.engine.two"), rows.map { it.getSummary().toString() })
        assertNotNull(rows[0].getIcon())
        assertEquals(null, rows[1].getIcon())

        // Choosing an engine gives the manager a new TextToSpeech instance, seen by the reference
        // changing, and that instance must be readied again.
        val before = manager.tts
        rows[1].performClick()
        until { manager.tts !== before }
        ready()
        assertEquals("com.engine.two", manager.selectedEngineView.value?.name)
        until { rows(engines, R.id.engine_row)[1].getIcon() != null && rows(engines, R.id.engine_row)[0].getIcon() == null }

        click(engines, R.id.install_engines)
        // Robolectric records started activities instead of launching them, so the intent can be
        // inspected.
        val search = shadowOf(engines.requireActivity()).nextStartedActivity
        assertEquals(Uri.parse("https://play.google.com/store/search?q=android.speech.tts.engine.TTS_SERVICE&c=apps"), search.data)
        assertEquals("com.android.vending", search.`package`)

        up(engines)
        until { host.navController.currentDestination?.id == R.id.settingsVoiceFragment }
    }

    @Test
    fun languagesLeadToVoicesWhosePreviewSpeaksAndSavesTheVoiceForTheCalls() {
        val us1 = Voice("en-us-one", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
        val us2 = Voice("en-us-two", Locale.US, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
        val fr = Voice("fr-fr-one", Locale.FRANCE, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
        // Two en-US voices and one fr-FR voice, which gives two language rows.
        listOf(us1, us2, fr).forEach { ShadowTextToSpeech.addVoice(it) }
        val voice = openVoiceSettings()
        ready()

        click(voice, R.id.voice_selection)
        val languages = on<TTSLanguagesFragment>()
        val locales = rows(languages)
        assertEquals(listOf(Locale.US.displayName, Locale.FRANCE.displayName).sorted(), locales.map { it.getTitle().toString() })
        assertEquals("2 voices", locales.first { it.getTitle() == Locale.US.displayName }.getSummary().toString())

        locales.first { it.getTitle() == Locale.US.displayName }.performClick()
        val voices = on<TTSVoicesFragment>()
        val toolbar = voices.view<MaterialToolbar>(R.id.top_app_bar)
        assertEquals(Locale.US.displayName, toolbar.title)
        // Voice rows are titled by list position from #01 plus the language name, not by voice
        // name.
        assertEquals(listOf("#01 ${Locale.US.displayName}", "#02 ${Locale.US.displayName}"), rows(voices).map { it.getTitle().toString() })

        rows(voices)[1].performClick()
        // The dialog appears only after the click is handled, so it is awaited before its buttons
        // are used.
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Voice en-us-two", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Neutral previews the voice: a sample call is spoken with it on the engine.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertEquals("B 12. Twelve.", shadowOf(manager.tts).lastSpokenText)
        assertEquals(us2, shadowOf(manager.tts).currentVoice)

        // The engine is moved to another voice before saving, so the later wait for us2 shows that
        // saving sets the voice again and does not rely on the preview.
        manager.tts.voice = us1
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Positive stores the voice's name in ttsLang and returns past the languages screen to the
        // voice settings.
        until { settings().ttsLang == "en-us-two" }
        until { host.navController.currentDestination?.id == R.id.settingsVoiceFragment }
        until { shadowOf(manager.tts).currentVoice == us2 }
        assertEquals(listOf("B", "12"), call(12).take(2))

        // The Voice row and the voices list name the chosen voice.
        until { voice.view<SimplePreference>(R.id.voice_selection).getSummary().toString() == "#02 ${Locale.US.displayName}" }
        click(voice, R.id.voice_selection)
        rows(on<TTSLanguagesFragment>()).first { it.getTitle() == Locale.US.displayName }.performClick()
        val us = on<TTSVoicesFragment>()
        // The icon marks the saved voice, the second row.
        until { rows(us).map { it.getIcon() != null } == listOf(false, true) }
        up(us)

        // A preview of another voice closed with Cancel leaves the calls on the chosen voice; up
        // from the voices and the languages screens and back from the voice settings return to
        // the screen before.
        val again = on<TTSLanguagesFragment>()
        rows(again).first { it.getTitle() == Locale.FRANCE.displayName }.performClick()
        val french = on<TTSVoicesFragment>()
        rows(french)[0].performClick()
        // The earlier dialog stays the latest until the new one appears, so identity is checked as
        // well as showing.
        until { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing }
        val preview = ShadowDialog.getLatestDialog() as AlertDialog
        preview.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The preview puts the French voice on the engine; Cancel must put us2 back while the
        // voices screen stays open.
        preview.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        until { host.navController.currentDestination?.id == R.id.ttsVoicesFragment }
        until { shadowOf(manager.tts).currentVoice == us2 }
        up(french)
        until { host.navController.currentDestination?.id == R.id.ttsLanguagesFragment }
        up(on<TTSLanguagesFragment>())
        until { host.navController.currentDestination?.id == R.id.settingsVoiceFragment }
        // The system back from the voice settings leads to the menu, as up does.
        voice.requireActivity().onBackPressedDispatcher.onBackPressed()
        until { host.navController.currentDestination?.id == R.id.settingsRootFragment }
    }
}
