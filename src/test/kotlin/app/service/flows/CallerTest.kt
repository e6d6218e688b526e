/*
 * Exercises the caller, taken from the timer repository provider, against the real game and
 * settings repositories and the speech engine's Robolectric shadow. Every test starts from a fresh
 * 75-ball game with ball 1 excluded. settle reports the engine ready and idles the main looper, so
 * speech settings take effect before anything is called. Settings change through DAO callables or
 * raw SQL on the IO dispatcher, and each test waits on the settings flow for the change before
 * calling. Results are read back from the latest game flow and from the texts the shadow engine
 * was asked to speak.
 */
package app.service.flows

import android.speech.tts.TextToSpeech
import app.data.dao.BingoDaoImpl
import app.data.dao.DaoIntCallable
import app.data.dao.SettingsFlagCallable
import app.di.AppComponent
import app.di.SettingsSeedLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.data.CallOrder
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowTextToSpeech
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CallerTest {
    private val app = RuntimeEnvironment.getApplication() as BingoApplication
    private val component = app.generatedComponent() as AppComponent
    private val caller = component.timerRepositoryProvider.get()
    private val games = component.gameRepositoryProvider.get()
    /**
     * Cast to the generated implementation so tests can reach its database and pass it to the
     * generated write callables.
     */
    private val dao = component.bingoDaoProvider.get() as BingoDaoImpl

    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(20_000) { block() } }

    /**
     * Runs each given write in order on the IO dispatcher and suspends until all of them are done.
     */
    private suspend fun write(vararg writes: java.util.concurrent.Callable<Any>) =
        withContext(Dispatchers.IO) { writes.forEach { it.call() } }

    /** The speech engine reports it is ready, and the speech settings reach the linguist. */
    private fun settle() {
        shadowOf(component.linguistProvider.get().ttsManager.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Three idle rounds 50 ms apart let the main-looper coroutines react to the ready engine
        // and to changed settings.
        repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    private fun spoken(): List<String> =
        shadowOf(component.linguistProvider.get().ttsManager.tts).spokenTextList

    @Before
    fun newGame() = await {
        // Excluding ball 1 is what makes 2 the first ball in ascending order in the call-order
        // test.
        games.saveGame(GameEntity(ballCount = 75, uncalledBalls = GameEntity.getNewUncalled(75), excluded = listOf(1)))
        settle()
    }

    @Test
    fun processStartBuildsTheGraphAndSeedsOnce() = await {
        // The application's start has already run: logging is planted, and both device flags read
        // false under Robolectric.
        assertTrue(Timber.treeCount > 0)
        assertFalse(BingoApplication.isTestDevice)
        assertFalse(BingoApplication.hasPlayServices)
        assertEquals(SettingsEntity(), app.repository.settingsFlow.first())
        app.repository.setHasPattern(true)
        // Running the seed step again after a change must keep the changed row, and the raw count
        // below shows no second settings row is added.
        SettingsSeedLambda(app).invoke()
        assertTrue(app.repository.settingsFlow.first { it.hasPattern }.hasPattern)
        withContext(Dispatchers.IO) {
            dao.database.query("SELECT COUNT(*) FROM settingsentity", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        }
    }

    @Test
    fun nextBallFollowsCallOrderSkipsExcludedAndIsSpoken() = await {
        // Switches to ascending order; because ball 1 is excluded, the first draw must be 2.
        write(DaoIntCallable(dao, CallOrder.Ascending.index, 2))
        app.repository.settingsFlow.first { it.callOrder == CallOrder.Ascending.index }
        settle()
        assertEquals(2, caller.drawRandomBall())
        assertEquals(listOf(2), games.latestGame.first { it.calledBalls.isNotEmpty() }.calledBalls)
        // The call event flow replays its latest value, so the call can be read after it happened.
        assertEquals(2, caller.callEventsFlow.replayCache.last())
        // letter prefix and number, said twice (repeat); no lingo outside 90-ball games
        assertEquals(listOf("B", "2", "B", "2"), spoken())

        // In descending order the first draw of a 75-ball game is 75.
        write(DaoIntCallable(dao, CallOrder.Descending.index, 2), SettingsFlagCallable(dao, false, 1))
        app.repository.settingsFlow.first { it.callOrder == CallOrder.Descending.index }
        assertEquals(75, caller.drawRandomBall())
    }

    @Test
    fun lingoIsSpokenOnlyInNinetyBallGames() = await {
        // A 100-ball game still gets letter prefixes: 99 is spoken with O.
        games.saveGame(GameEntity(ballCount = 100, uncalledBalls = GameEntity.getNewUncalled(100)))
        games.latestGame.first { it.ballCount == 100 }
        settle()
        assertTrue(caller.callBallFromCard(99, false))
        assertTrue(99 in games.latestGame.first { 99 in it.calledBalls }.calledBalls)
        // letter and number, said twice, with no lingo phrase
        assertEquals(listOf("O", "99", "O", "99"), spoken().filter { it.isNotBlank() })

        games.saveGame(GameEntity(ballCount = 90, uncalledBalls = GameEntity.getNewUncalled(90)))
        games.latestGame.first { it.ballCount == 90 }
        settle()
        caller.callBallFromCard(1, false)
        // In a 90-ball game the lingo phrase for ball 1 is the last text spoken.
        assertEquals("Kelly's eye", spoken().last())
    }

    @Test
    fun speechFollowsTheVoiceSettings() = await {
        // enunciate on, lingo and repeat off
        withContext(Dispatchers.IO) {
            dao.database.runInTransaction {
                // Raw SQL inside a Room transaction sets three columns at once; Room's
                // invalidation then makes the settings flow emit the new row.
                dao.database.openHelper.writableDatabase.execSQL("UPDATE SettingsEntity SET enunciate = 1, bingoLingo = 0, repeatCalls = 0")
            }
        }
        app.repository.settingsFlow.first { it.enunciate }
        settle()
        caller.callBallFromCard(42, false)
        // With enunciate on, 42 is spoken as letter and number and then digit by digit; with
        // repeat off nothing is said twice.
        assertEquals(listOf("N", "42", "N", "4", "2"), spoken())
    }

    @Test
    fun finishedGameCallsNoMore() = await {
        // Two balls mean two draws empty the game, so the third draw must return null.
        games.saveGame(GameEntity(ballCount = 2, uncalledBalls = listOf(1, 2), calledBalls = emptyList()))
        games.latestGame.first { it.ballCount == 2 }
        for (called in 1..2) {
            assertTrue(caller.drawRandomBall() != null)
            games.latestGame.first { it.calledBalls.size == called }
        }
        assertNull(caller.drawRandomBall())
        assertTrue(caller.isUncalledEmpty())
    }

    @Test
    fun boardMarksAndUnmarks() = await {
        assertTrue(caller.callBallFromCard(30, true))
        assertEquals(listOf(30), games.latestGame.first { 30 in it.calledBalls }.calledBalls)
        caller.unmarkBallCalled(30)
        val game = games.latestGame.first { 30 !in it.calledBalls }
        assertTrue(30 in game.uncalledBalls)
        // Neither marking nor unmarking 30 from the board speaks anything.
        assertTrue(spoken().isEmpty())
    }

    @Test
    fun crazyNumberCallsEveryMatchingBall() = await {
        // Calling 3 calls every ball ending in 3 up to 75, eight balls from 3 to 73, and announces
        // that first.
        caller.callBall(3)
        val game = games.latestGame.first { it.calledBalls.size == 8 }
        assertEquals(listOf(3, 13, 23, 33, 43, 53, 63, 73), game.calledBalls)
        assertEquals("Crazy 3!", spoken().first())
    }

    @Test
    fun reverseCallFollowsWhenActive() = await {
        val game = games.latestGame.first()
        // With the active game id set, calling 12 is followed by its reverse, 21.
        caller.setActiveGameId(game.gameid)
        caller.callBallFromCard(12, true)
        assertEquals(listOf(12, 21), games.latestGame.first { it.calledBalls.size == 2 }.calledBalls)
        // not when the reverse call is off
        caller.setActiveGameId(-1)
        caller.callBallFromCard(34, true)
        assertEquals(listOf(12, 21, 34), games.latestGame.first { it.calledBalls.size == 3 }.calledBalls)
        // a ball called during the wait stays called, and a game started during it gets no reverse call
        caller.setActiveGameId(game.gameid)
        // coroutineScope waits for both launches: 7 is called while the reverse of 45 is still
        // pending, and 54 still follows it.
        coroutineScope {
            launch { caller.callBallFromCard(45, true) }
            games.latestGame.first { 45 in it.calledBalls }
            launch { caller.callBallFromCard(7, true) }
        }
        assertEquals(listOf(12, 21, 34, 45, 7, 54), games.latestGame.first { 54 in it.calledBalls }.calledBalls)
        coroutineScope {
            launch { caller.callBallFromCard(13, true) }
            games.latestGame.first { 13 in it.calledBalls }
            games.saveGame(GameEntity(ballCount = 75, uncalledBalls = GameEntity.getNewUncalled(75)))
        }
        // withTimeoutOrNull returns null when no game other than the first shows a called ball
        // within one second.
        assertNull(withTimeoutOrNull(1000) { games.latestGame.first { it.gameid != game.gameid && it.calledBalls.isNotEmpty() } })
    }

    @Test
    fun autoCallCountsDownCallsAndPauses() {
        // autoSeconds = 1 gives a one-second countdown between automatic calls.
        await {
            withContext(Dispatchers.IO) {
                dao.database.runInTransaction {
                    dao.database.openHelper.writableDatabase.execSQL("UPDATE SettingsEntity SET autoSeconds = 1")
                }
            }
            app.repository.settingsFlow.first { it.autoSeconds == 1 }
            caller.startAutoTimer()
            caller.isCallingState.first { it }
        }
        // The wake lock taken when auto calling starts must be held while it runs.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(wakeLock.isHeld)
        // The looper is advanced in virtual time: after 500 ms part of the second remains, and
        // another 600 ms (1100 ms in all) passes the mark, so exactly one ball is called.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(caller.remainingMillis.value in 1..1000)
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        await { games.latestGame.first { it.calledBalls.size == 1 } }
        // the next countdown starts on the main thread
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(caller.isCallingState.value)
        // More than 500 ms remaining means a fresh countdown has begun rather than the old one
        // running on.
        assertTrue(caller.remainingMillis.value > 500)
        await {
            caller.stopAutoTimer()
            caller.isCallingState.first { !it }
        }
        // After stopping, neither the latest lock nor the one captured earlier is held.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertFalse(wakeLock.isHeld)
    }
}
