/*
 * Checks what the cast sender sends on its custom namespace, using Robolectric's cast shadows and
 * the real repositories. Before each test a 75-ball game with ball 1 excluded is saved, the sender
 * is started, the shared cast context is awaited and a first session is opened. Each test then
 * opens a fresh session and compares the exact JSON strings recorded on it. The sender sends from
 * the main looper, so pumpUntil idles it until the expected message appears or 20 seconds pass.
 */
package net.fenrero.bingocaller.cast

import android.content.Intent
import app.data.dao.BingoDaoImpl
import app.di.AppComponent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CastRemoteTimerTest {
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    private val caller = component.timerRepositoryProvider.get()
    private val games = component.gameRepositoryProvider.get()
    private val dao = component.bingoDaoProvider.get() as BingoDaoImpl
    private lateinit var sessions: SessionManager

    /**
     * Expected messages for the seeded game and default settings; they are compared as exact
     * strings, so key order and spacing must match.
     */
    private val settings = """{"type":"SETTINGS","prefix":true,"lingo":true,"speakNumbers":true,"repeat":true,""" +
        """"ttsLang":"en-US","ballCount":75,"enunciate":false,"popup":true,"popupDuration":4}"""
    private val pattern = """{"type":"PATTERN","currentPattern":null,"freeSpace":false,"currentPatternName":null}"""
    /**
     * 74 uncalled because ball 1 of the 75 is excluded and listed as ignored.
     */
    private val game = """{"type":"GAME","uncalledCount":74,"calledBalls":[],"ignored":[1],"ballCount":75}"""
    private val bingo = """{"type":"BINGO","isBingo":false}"""

    /** Runs the main looper (where the sender sends) until [done] holds. */
    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // check throws IllegalStateException, failing the test instead of looping forever.
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun CastSession.sent() = getSentMessages(NAMESPACE)

    @Before
    fun startSender() {
        runBlocking { games.saveGame(GameEntity(ballCount = 75, uncalledBalls = (1..75).toList(), excluded = listOf(1))) }
        // as MainActivity's injection builds and starts it
        CastRemoteTimer(app, games, component.settingsRepositoryProvider.get(), component.patternRepositoryProvider.get(),
            caller, component.linguistProvider.get()).start()
        val context = CastContext.getSharedInstance(app, app.mainExecutor)
        // getSharedInstance with an executor returns a task, whose result is read only once it has
        // completed.
        pumpUntil { context.isComplete }
        sessions = context.result.sessionManager
        // a first session lasts until the sender has read the whole current state
        sessions.startSession(Intent())
        pumpUntil { sessions.currentCastSession.sent().containsAll(listOf(settings, game)) }
    }

    /**
     * Opens a new session and returns it; each test reads only the messages recorded on this
     * session.
     */
    private fun session(): CastSession {
        sessions.startSession(Intent())
        return sessions.currentCastSession
    }

    @Test
    fun sessionStartSendsTheCurrentState() {
        // A new session receives the whole state in this order: settings, pattern, game, bingo.
        assertEquals(listOf(settings, pattern, game, bingo), session().sent())
    }

    @Test
    fun aNewCallSendsCall() {
        val session = session()
        runBlocking { caller.callBallFromCard(42, true) }
        // The call comes first, then a game message with one fewer uncalled ball (74 to 73) and 42
        // in the called list.
        pumpUntil { """{"type":"CALL","next":"42"}""" in session.sent() }
        pumpUntil { """{"type":"GAME","uncalledCount":73,"calledBalls":[42],"ignored":[1],"ballCount":75}""" in session.sent() }
    }

    @Test
    fun castSettingOrPatternChangeSendsTheNewState() {
        val session = session()
        runBlocking {
            withContext(Dispatchers.IO) {
                dao.database.runInTransaction {
                    // Writes the cast popup duration and cast lingo columns directly; the expected
                    // message is the default settings one with lingo false and popupDuration 7.
                    dao.database.openHelper.writableDatabase.execSQL("UPDATE SettingsEntity SET castPopupDuration = 7, bingoLingoCasting = 0")
                }
            }
        }
        pumpUntil { settings.replace("\"lingo\":true", "\"lingo\":false").replace(":4}", ":7}") in session.sent() }

        runBlocking {
            component.patternRepositoryProvider.get()
                .savePattern(PatternEntity(name = "Corners", current = true, states = "1000100000000000000010001", excludeBalls = true))
        }
        // Expected grid: 25 booleans, true only at positions 0, 4, 20 and 24.
        val corners = (0 until 25).joinToString(",") { (it in listOf(0, 4, 20, 24)).toString() }
        pumpUntil { """{"type":"PATTERN","currentPattern":[$corners],"freeSpace":false,"currentPatternName":"Corners"}""" in session.sent() }
        // the game is sent again with its ignored balls worked out from the stored game
        assertEquals(game, session.sent().last { it.startsWith("""{"type":"GAME"""") })
    }

    @Test
    fun endingTheSessionStopsTheSending() {
        val session = session()
        val before = session.sent()
        // Ends the session with stopCasting set to true before any new call is made.
        sessions.endCurrentSession(true)
        runBlocking { caller.callBallFromCard(42, true) }
        runBlocking { games.latestGame.first { 42 in it.calledBalls } }
        // Gives the looper time for any send that would follow the call.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(before, session.sent())
        // nothing was even tried on the ended session
        assertTrue(ShadowLog.getLogs().none { it.msg.startsWith("Error sending message") })
    }

    private companion object {
        /**
         * getSentMessages looks up recorded messages by this namespace string.
         */
        const val NAMESPACE = "urn:x-cast:com.example.bingocaller.castnamespace"
    }
}
