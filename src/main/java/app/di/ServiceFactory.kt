/*
 * Builds one application object per call, chosen by the index fixed at construction. Dependencies
 * come from the host's other providers instead of being built here, so one request can pull a
 * chain: database (3) to DAO (2), DAO to the settings, game and pattern repositories (1, 8, 9),
 * and those into billing, ads, Linguist (10) and BingoCaller (7). Each call of get constructs a
 * new object, except index 2, which returns what bingoDao gives; any sharing comes from how the
 * host wraps its providers.
 */
package app.di

import android.os.PowerManager
import androidx.room.Room
import app.analytics.Analytics
import app.ads.BillingManager
import app.ads.InterstitialAdManager
import app.data.dao.BingoDao
import app.data.dao.SettingsRepository
import app.data.dao.ShortcutDefaults
import app.data.dao.GameRepository
import app.data.dao.PatternRepository
import app.service.flows.BingoCaller
import app.service.flows.Linguist
import app.service.flows.TtsManager
import app.core.UserManager
import dagger.internal.Preconditions
import javax.inject.Provider
import shortcuts.ExcludeRepository
import timber.log.Timber
import net.fenrero.bingocaller.data.repository.db.BingoDatabase
import net.fenrero.bingocaller.data.repository.db.Migrations

class ServiceFactory(private val host: AppComponent, private val index: Int) : Provider<Any> {
    
    override fun get(): Any {
        // The context is read before the switch, so every index touches host.contextModule, even
        // indices such as 1 or 11 that never use it.
        val ctx = host.contextModule.context
        return when (index) {
            0 -> {
                Preconditions.checkNotNullFromProvides(ctx)
                Preconditions.checkNotNullFromProvides(ctx)
                // Mode 0 is Context.MODE_PRIVATE, so the BINGO_PREFS file is readable only by this
                // app.
                val prefs = ctx.getSharedPreferences("BINGO_PREFS", 0)
                Analytics(ctx, prefs)
            }
            1 -> {
                // These casts are checked only at run time: if a host provider returns another
                // type, get throws ClassCastException here.
                val dao = host.bingoDaoProvider.get() as BingoDao
                SettingsRepository(dao)
            }
            2 -> {
                val db = host.databaseProvider.get() as BingoDatabase
                val dao = db.bingoDao()
                // checkNotNullFromProvides throws NullPointerException if bingoDao returns null,
                // so callers of this index never receive null.
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }
            3 -> {
                Preconditions.checkNotNullFromProvides(ctx)
                Timber.d("Building the DB.")
                val builder = Room.databaseBuilder(ctx, BingoDatabase::class.java, "bingo.db")
                // All migrations are registered so that Room can step an older on-disk version up
                // to the current schema; a version gap with no matching migration makes Room fail
                // when the database is opened.
                builder.addMigrations(*Migrations.INSTANCE.migrations)
                // build does not open the file. Room opens it on the first query, so migration
                // errors show up there, not in get.
                builder.build()
            }
            4 -> {
                Preconditions.checkNotNullFromProvides(ctx)
                val settings = host.settingsRepositoryProvider.get() as SettingsRepository
                val analytics = host.analyticsProvider.get() as Analytics
                BillingManager(ctx, settings, analytics)
            }
            5 -> {
                Preconditions.checkNotNullFromProvides(ctx)
                val uris = host.uriProvider.get() as ShortcutDefaults
                ExcludeRepository(ctx, uris)
            }
            6 -> {
                val dao = host.bingoDaoProvider.get() as BingoDao
                ShortcutDefaults()
            }
            7 -> {
                val settings = host.settingsRepositoryProvider.get() as SettingsRepository
                val token = host.gameRepositoryProvider.get() as GameRepository
                val service = host.patternRepositoryProvider.get() as PatternRepository
                Preconditions.checkNotNullFromProvides(ctx)
                // The string "power" is the value of Context.POWER_SERVICE, which is why this cast
                // to PowerManager holds.
                val pm = ctx.getSystemService("power") as PowerManager
                val linguist = host.linguistProvider.get() as Linguist
                // Fetching the Linguist also pulls GameRepository and SettingsRepository again,
                // through index 10.
                BingoCaller(settings, token, service, pm, linguist)
            }
            8 -> {
                val dao = host.bingoDaoProvider.get() as BingoDao
                GameRepository(dao)
            }
            9 -> {
                val dao = host.bingoDaoProvider.get() as BingoDao
                PatternRepository(dao)
            }
            10 -> {
                Preconditions.checkNotNullFromProvides(ctx)
                val engine = TtsManager(ctx)
                val token = host.gameRepositoryProvider.get() as GameRepository
                val settings = host.settingsRepositoryProvider.get() as SettingsRepository
                Linguist(engine, token, settings)
            }
            11 -> {
                UserManager()
            }
            12 -> {
                Preconditions.checkNotNullFromProvides(ctx)
                val settings = host.settingsRepositoryProvider.get() as SettingsRepository
                InterstitialAdManager(ctx, settings)
            }
            else -> throw AssertionError(index)
        }
    }
}
