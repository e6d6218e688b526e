/*
 * Tests the Room database and its repositories on files in Robolectric's app context, without the
 * dependency graph. open builds the database with the app's migrations and remembers it so close
 * can shut it after each test. Repositories are built straight on the DAO, and results are read
 * from their flows, waiting with first { } where a write must show up first. The last test writes
 * a version 13 schema and rows with plain SQLite, lets Room migrate them and checks that values
 * survive and added columns read as defaults.
 */
package net.fenrero.bingocaller.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.data.dao.BingoDaoImpl
import app.data.dao.DaoCallable
import app.data.dao.DaoIntCallable
import app.data.dao.GameRepository
import app.data.dao.PatternRepository
import app.data.dao.SettingsRepository
import app.data.dao.SortMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.fenrero.bingocaller.data.repository.db.BingoDatabase
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.data.repository.db.Migrations
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private var db: BingoDatabase? = null

    /** Opens a database file with the builder options of the app's singleton component. */
    private fun open(name: String = "test.db"): BingoDatabase =
        Room.databaseBuilder(context, BingoDatabase::class.java, name)
            .addMigrations(*Migrations.INSTANCE.migrations).build().also { db = it }

    @After
    fun close() {
        db?.close()
    }

    /**
     * Bounds each suspending block at ten seconds.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(10_000) { block() } }

    @Test
    fun savedGameComesBackWithItsBalls() = await {
        val games = GameRepository(open().bingoDao())
        games.saveGame(GameEntity(ballCount = 75, calledBalls = listOf(12, 3), uncalledBalls = listOf(1, 2, 75), excluded = listOf(40, 41)))
        // The flow's element is cast to GameEntity to reach its ball lists.
        val game = games.latestGame.first() as GameEntity
        assertEquals(listOf(12, 3), game.calledBalls)
        assertEquals(listOf(1, 2, 75), game.uncalledBalls)
        assertEquals(listOf(40, 41), game.excluded)
        // the caller's write of called and uncalled balls, and the exclusion write, reach the newest game
        games.updatePatterns(game.gameid, listOf(12, 3, 75), listOf(1, 2))
        games.updateCalledBalls(game.gameid, listOf(5))
        val updated = games.latestGame.first { (it as GameEntity).excluded == listOf(5) } as GameEntity
        assertEquals(listOf(12, 3, 75), updated.calledBalls)
        assertEquals(listOf(1, 2), updated.uncalledBalls)
    }

    @Test
    fun settingsSettersWriteTheirOwnColumns() = await {
        val database = open()
        val dao = database.bingoDao() as BingoDaoImpl
        val settings = SettingsRepository(dao)
        // Inserts a default settings row first, and the flow must return exactly that default.
        withContext(Dispatchers.IO) { DaoCallable(dao, SettingsEntity(), 7).call() }
        assertEquals(SettingsEntity(), settings.settingsFlow.first())

        settings.setHasPattern(true)
        settings.setAdFree()
        withContext(Dispatchers.IO) {
            // These generated writes end up as ballCount 90 and callByBoardMethod LongPress, as
            // the expected entity shows, with newSettings reading true afterwards.
            DaoIntCallable(dao, 90, 1).call()
            DaoCallable(dao, CallByBoardMethod.LongPress, 2).call()
        }
        val changed = settings.settingsFlow.first { (it as SettingsEntity).callByBoardMethod == CallByBoardMethod.LongPress } as SettingsEntity
        assertEquals(SettingsEntity(hasPattern = true, adfree = true, ballCount = 90, newSettings = true, callByBoardMethod = CallByBoardMethod.LongPress), changed)

        // resetPatterns clears only the "changed since the game started" mark
        settings.resetPatterns()
        val reset = settings.settingsFlow.first { !(it as SettingsEntity).newSettings } as SettingsEntity
        assertEquals(changed.copy(newSettings = false), reset)
    }

    @Test
    fun patternsInsertSelectAndObserve() = await {
        val dao = open().bingoDao()
        val patterns = PatternRepository(dao)
        val lineId = patterns.savePattern(PatternEntity(name = "Line", states = "1111100000000000000000000"))
        val cornersId = patterns.savePattern(PatternEntity(name = "Corners", states = "1000100000000000000010001"))
        // Enabled patterns come back in insertion order, and none is current yet.
        assertEquals(listOf("Line", "Corners"), dao.getEnabledPatterns().map { it.name })
        assertNull(dao.observeCurrentPattern().first())

        // updateLastUsed makes the given pattern the one enabledPatterns reports.
        patterns.updateLastUsed(cornersId)
        assertEquals("Corners", patterns.enabledPatterns.first { it != null }!!.name)
        patterns.updateLastUsed(lineId)
        assertEquals("Line", patterns.enabledPatterns.first { it?.name == "Line" }!!.name)
        // -1 clears the current pattern
        patterns.updateLastUsed(-1)
        assertNull(patterns.enabledPatterns.first { it == null })

        // saving a pattern with its id updates it in place
        val line = dao.getEnabledPatterns().first { it.name == "Line" }
        // line still carries its patternid, so savePattern updates it and the order is kept.
        patterns.savePattern(line.copy(name = "Top line"))
        assertEquals(listOf("Top line", "Corners"), dao.getEnabledPatterns().map { it.name })

        // import adds only patterns whose UUID is not there yet
        patterns.insert(listOf(line.copy(patternid = null), PatternEntity(name = "X")))
        assertEquals(listOf("Top line", "Corners", "X"), dao.getEnabledPatterns().map { it.name })
    }

    @Test
    fun version13DatabaseIsMigratedWithItsRows() {
        // The old file is built with plain SQLite in the app's database directory, so open finds
        // it under the same name.
        val file = context.getDatabasePath("old.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `GameEntity` (`gameid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_created_time` INTEGER NOT NULL, `ballCount` INTEGER NOT NULL, `calledBalls` TEXT NOT NULL, `uncalledBalls` TEXT NOT NULL)")
            old.execSQL("CREATE TABLE `SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL, `castSpeakNumbers` INTEGER NOT NULL, `repeatCalls` INTEGER NOT NULL, `autoMode` INTEGER NOT NULL, `keepScreenOn` INTEGER NOT NULL, `bingoLingo` INTEGER NOT NULL, `autoSeconds` INTEGER NOT NULL, `popupDuration` INTEGER NOT NULL DEFAULT 4, `ballCount` INTEGER NOT NULL, `smallText` INTEGER NOT NULL, `adfree` INTEGER NOT NULL, `consentOffered` INTEGER NOT NULL, `callOrder` INTEGER NOT NULL, `newSettings` INTEGER NOT NULL, `hasPattern` INTEGER NOT NULL, `provideDebugData` INTEGER NOT NULL, `showPopup` INTEGER NOT NULL, `enunciate` INTEGER NOT NULL, `speechRate` REAL NOT NULL, `newGameConfetti` INTEGER NOT NULL, `showPatternButton` INTEGER NOT NULL, `ttsLang` TEXT NOT NULL DEFAULT '', `uid` TEXT NOT NULL DEFAULT '', `ignoredBalls` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `PatternEntity` (`patternid` INTEGER PRIMARY KEY AUTOINCREMENT, `current` INTEGER NOT NULL, `pattern_created_time` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `states` TEXT NOT NULL, `excludeBalls` INTEGER NOT NULL, `freeSpace` INTEGER NOT NULL, `patternUUID` TEXT NOT NULL)")
            // Balls are stored as semicolon-separated text; '5;17' and '1;2;3' must come back as
            // [5, 17] and [1, 2, 3].
            old.execSQL("INSERT INTO GameEntity VALUES (7, 1000, 90, '5;17', '1;2;3')")
            // Values follow column order, for example autoSeconds 25, ballCount 90, adfree 1,
            // callOrder 2 (read back as Descending), speechRate 1.5 and ttsLang en-GB.
            old.execSQL("INSERT INTO SettingsEntity VALUES (1, 0, 1, 1, 0, 1, 1, 0, 25, 6, 90, 0, 1, 0, 2, 0, 1, 0, 1, 1, 1.5, 1, 1, 'en-GB', 'u1', '')")
            old.execSQL("INSERT INTO PatternEntity VALUES (3, 1, 1000, 2000, 'Kite', 'd', 1, '1000001000001000001000001', 0, 1, 'uuid-3')")
            // Setting the SQLite user version to 13 makes Room migrate from 13 when it opens the
            // file.
            old.version = 13
        }
        val dao = open("old.db").bingoDao()
        await {
            val game = GameRepository(dao).latestGame.first() as GameEntity
            // The version 13 game table has no excluded column, so the migrated game has an empty
            // excluded list.
            assertEquals(GameEntity(7, Date(1000), 90, listOf(5, 17), listOf(1, 2, 3), emptyList()), game)
            val settings = SettingsRepository(dao).settingsFlow.first() as SettingsEntity
            assertEquals(90, settings.ballCount)
            assertEquals(25, settings.autoSeconds)
            assertEquals(1.5, settings.speechRate, 0.0)
            assertEquals("en-GB", settings.ttsLang)
            assertTrue(settings.adfree)
            assertFalse(settings.prefixBingo)
            assertEquals(CallOrder.Descending, CallOrder.fromValue(settings.callOrder))
            // the columns the migrations add read as a fresh install's
            assertEquals(listOf(StatusTextType.Remaining, CallByBoardMethod.SinglePress, SortMethod.NONE),
                listOf(settings.statusTextType, settings.callByBoardMethod, settings.patternSort))
            // current = 1 in the old row makes Kite the observed current pattern after migration.
            val pattern = dao.observeCurrentPattern().first()!!
            assertEquals("Kite", pattern.name)
            assertEquals("uuid-3", pattern.patternUUID)
        }
        // After all migrations the file must report version 23; db was set by open.
        assertEquals(23, db!!.openHelper.readableDatabase.version)
    }
}
