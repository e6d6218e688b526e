/*
 * Wraps the Robolectric application for the home screen tests. It takes the DAO, the game and
 * timer repositories and the speech engine from the app's component. It writes settings and games
 * on the IO dispatcher while the test thread blocks, and it waits for UI and database work by
 * polling. Writes reach the screens only through their flows, so tests follow each write with
 * until, and launch must run before anything reads the home fragment.
 */
package net.fenrero.bingocaller.views.controller

import android.app.Dialog
import android.speech.tts.TextToSpeech
import androidx.navigation.fragment.NavHostFragment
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
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The launched app for the home screen's tests: its component, settings writes and waits. */
class HomeApp {
    val app = RuntimeEnvironment.getApplication() as BingoApplication
    val component = app.generatedComponent() as AppComponent
    val dao = component.bingoDaoProvider.get() as BingoDaoImpl
    val games = component.gameRepositoryProvider.get()
    val caller = component.timerRepositoryProvider.get()
    val tts: TextToSpeech get() = component.linguistProvider.get().ttsManager.tts

    /**
     * Runs the given DAO callables in order on the IO dispatcher while the test thread blocks, so
     * all writes are finished when it returns.
     */
    fun write(vararg writes: java.util.concurrent.Callable<Any>) =
        runBlocking { withContext(Dispatchers.IO) { writes.forEach { it.call() } } }

    /** Writes one settings column (a constant name) to [value]. */
    fun setting(column: String, value: Any) = runBlocking {
        withContext(Dispatchers.IO) {
            dao.database.runInTransaction {
                // The column name goes into the statement text while the value is bound as a
                // parameter. There is no WHERE clause, so every SettingsEntity row gets the value.
                dao.database.openHelper.writableDatabase.execSQL("UPDATE SettingsEntity SET $column = ?", arrayOf(value))
            }
        }
    }

    fun saveGame(game: GameEntity) = runBlocking { games.saveGame(game) }

    /**
     * Returns the first value of latestGame, blocking until the repository emits one.
     */
    fun game(): GameEntity = runBlocking { games.latestGame.first() }

    /** Runs the main looper (and lets background work finish) until [check] holds. */
    fun until(check: () -> Boolean) {
        // Up to 250 rounds of 20 ms looper time plus a 20 ms sleep, about five seconds of real
        // time, then a failing assert if the check still does not hold.
        repeat(250) {
            if (check()) return
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /** Starts MainActivity and returns its home screen once its view is up. */
    fun launch(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var home: HomeFragment
        until {
            // The home fragment counts as launched only when it is the nav host's primary fragment
            // and its view exists, so its binding can be read once launch returns.
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            (host.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.takeIf { it.view != null }?.also { home = it } != null
        }
        return home
    }

    /** The speech engine reports it is ready. */
    fun speechReady() = shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)

    /** Waits for a dialog showing [text] and returns it. */
    fun dialog(text: String): Dialog {
        // Several dialogs can be recorded as shown, so the newest one that is still showing and
        // contains the text is returned.
        until { ShadowDialog.getShownDialogs().any { it.isShowing && text in dialogText(it) } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && text in dialogText(it) }
    }

    /** All texts of [dialog]'s window: title, message and buttons. */
    private fun dialogText(dialog: Dialog): String = texts(dialog.window!!.decorView)

    /**
     * Walks the view tree depth first and joins the texts of all TextViews with newlines; buttons
     * are included because they extend TextView. Any other leaf view adds an empty string.
     */
    fun texts(view: android.view.View): String = when (view) {
        is android.widget.TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        else -> ""
    }
}

/**
 * The status line's current text, which the tests compare with strings such as "75 balls left".
 */
fun HomeFragment.status() = binding.statusText.text.toString()
