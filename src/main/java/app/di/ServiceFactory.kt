package app.di

import P2.C0_2
import S3.c_2
import android.os.PowerManager
import androidx.room.i
import app.ads.Analytics
import app.ads.BillingManager
import app.data.dao.BingoDao
import app.data.dao.SettingsRepository
import app.data.dao.ShortcutDefaults
import app.data.dao.TimedParcel
import app.data.dao.TokenParcel
import app.data.dao.PatternRepository
import app.platform.ExcludeRepository
import app.service.flows.BingoCaller
import app.service.flows.Linguist
import app.service.flows.TtsEngine
import net.fenrero.bingocaller.data.repository.db.BingoDatabase
import net.fenrero.bingocaller.data.repository.db.Migrations

class ServiceFactory(private val host: SingleStringParcel, private val index: Int) : c_2 {
    
    /**
     * The index selects which binding to build, and its dependencies come from the host's
     * providers. Each call constructs a new object, and an unknown index throws AssertionError.
     */
    override fun get(): Any {
        val ctx = host.contextModule.context
        return when (index) {
            0 -> {
                C0_2.h(ctx)
                C0_2.h(ctx)
                // Mode 0 opens BINGO_PREFS as private to this app.
                val prefs = ctx.getSharedPreferences("BINGO_PREFS", 0)
                Analytics(ctx, prefs)
            }
            1 -> {
                val dao = host.bingoDaoProvider.get() as BingoDao
                SettingsRepository(dao)
            }
            2 -> {
                val db = host.databaseProvider.get() as BingoDatabase
                val dao = db.bingoDao()
                C0_2.h(dao)
                dao
            }
            3 -> {
                C0_2.h(ctx)
                m5.a_2.a.a("Building the DB.")
                // The database file is bingo.db, and every entry of Migrations.MIGRATIONS is
                // registered before b() builds it.
                val builder = i.b(ctx, BingoDatabase::class.java, "bingo.db")
                builder.a(*Migrations.MIGRATIONS)
                builder.b()
            }
            4 -> {
                C0_2.h(ctx)
                val settings = host.settingsRepositoryProvider.get() as SettingsRepository
                val analytics = host.analyticsProvider.get() as Analytics
                BillingManager(ctx, settings, analytics)
            }
            5 -> {
                C0_2.h(ctx)
                val uris = host.uriProvider.get() as ShortcutDefaults
                ExcludeRepository(ctx, uris)
            }
            6 -> {
                val dao = host.bingoDaoProvider.get() as BingoDao
                ShortcutDefaults()
            }
            7 -> {
                val settings = host.settingsRepositoryProvider.get() as SettingsRepository
                val token = host.tokenProvider.get() as TokenParcel
                val service = host.timedProvider.get() as TimedParcel
                C0_2.h(ctx)
                // The PowerManager cast fails if the "power" service lookup returns another type.
                val pm = ctx.getSystemService("power") as PowerManager
                val linguist = host.operatorProvider.get() as Linguist
                // Fetching the Linguist also pulls TokenParcel and SettingsRepository again,
                // through index 10.
                BingoCaller(settings, token, service, pm, linguist)
            }
            8 -> {
                val dao = host.bingoDaoProvider.get() as BingoDao
                TokenParcel(dao)
            }
            9 -> {
                val dao = host.bingoDaoProvider.get() as BingoDao
                TimedParcel(dao)
            }
            10 -> {
                C0_2.h(ctx)
                val engine = TtsEngine(ctx)
                val token = host.tokenProvider.get() as TokenParcel
                val settings = host.settingsRepositoryProvider.get() as SettingsRepository
                Linguist(engine, token, settings)
            }
            11 -> {
                PatternRepository()
            }
            else -> throw AssertionError(index)
        }
    }
}
