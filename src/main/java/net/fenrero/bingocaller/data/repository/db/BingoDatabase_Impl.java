package net.fenrero.bingocaller.data.repository.db;

import O0.SupportSQLiteDatabase;

import O0.SupportSQLiteOpenHelper;

import P0.i;

import P4.UserInfoParcel;

import app.data.dao.BingoDao;

import app.data.dao.BingoDaoImpl;

import U3.Lazy;

import V3.EmptyList;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.v_2;
import androidx.room.w_2;

import c1.f_2;

import i4.Intrinsics;

import L0.AutoMigrationSpec;
import L0.Migration;

import M0.TableInfo;
import M0.a_2;

import q1.ColumnIndexes;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k5.m_2;

import w2.b_2;

public final class BingoDatabase_Impl extends BingoDatabase {
    /**
     * The DAO is built on first call to bingoDao() and the same instance is returned on every
     * later call.
     */
    private final Lazy _bingoDao = ColumnIndexes.lazy(new UserInfoParcel(this, 1));

    private static final BingoDaoImpl _bingoDao$lambda$0(BingoDatabase_Impl bingoDatabase_Impl) {
        return new BingoDaoImpl(bingoDatabase_Impl);
    }

    /**
     * Static entry point that builds a new BingoDaoImpl bound to this database. Each call makes a
     * fresh DAO, unlike bingoDao().
     */
    public static BingoDaoImpl createBingoDao(BingoDatabase_Impl bingoDatabase_Impl) {
        return _bingoDao$lambda$0(bingoDatabase_Impl);
    }

    @Override
    public BingoDao bingoDao() {
        // The lazy holder yields an untyped value, so the cast is needed.
        return (BingoDao) this._bingoDao.getValue();
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming block on disk I/O, so this refuses to run on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = ((i) super.getOpenHelper()).a();
        try {
            // All three deletes share one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            database.execSQL("DELETE FROM `GameEntity`");
            database.execSQL("DELETE FROM `SettingsEntity`");
            database.execSQL("DELETE FROM `PatternEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL is checkpointed only after the transaction ends, so the deletes are written
            // into the main file before VACUUM compacts it.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
            // the vacuum is skipped and only the deletes take effect.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // These table names must match the tables created in createAllTables, or changes to a
        // missing table are never reported to observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "GameEntity", "SettingsEntity", "PatternEntity");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // The 23 here equals the end version of the last auto-migration (22 to 23). Change both
        // together when the schema changes.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new v_2(23) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                db.execSQL("CREATE TABLE IF NOT EXISTS `GameEntity` (`gameid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_created_time` INTEGER NOT NULL, `ballCount` INTEGER NOT NULL, `calledBalls` TEXT NOT NULL, `uncalledBalls` TEXT NOT NULL, `excluded` TEXT NOT NULL DEFAULT '')");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL DEFAULT 1, `speakLetters` INTEGER NOT NULL DEFAULT 1, `castSpeakNumbers` INTEGER NOT NULL DEFAULT 1, `castSpeakLetters` INTEGER NOT NULL DEFAULT 1, `ttsLang` TEXT NOT NULL DEFAULT '', `ttsLangCasting` TEXT NOT NULL DEFAULT '', `repeatCalls` INTEGER NOT NULL DEFAULT 1, `repeatCallsCasting` INTEGER NOT NULL DEFAULT 1, `enunciate` INTEGER NOT NULL DEFAULT 0, `enunciateCasting` INTEGER NOT NULL DEFAULT 0, `bingoLingo` INTEGER NOT NULL DEFAULT 1, `bingoLingoCasting` INTEGER NOT NULL DEFAULT 1, `autoMode` INTEGER NOT NULL DEFAULT 1, `keepScreenOn` INTEGER NOT NULL DEFAULT 0, `autoSeconds` INTEGER NOT NULL DEFAULT 10, `popupDuration` INTEGER NOT NULL DEFAULT 4, `ballCount` INTEGER NOT NULL DEFAULT 75, `smallText` INTEGER NOT NULL DEFAULT 0, `adfree` INTEGER NOT NULL DEFAULT 0, `callOrder` INTEGER NOT NULL DEFAULT 0, `newSettings` INTEGER NOT NULL DEFAULT 0, `hasPattern` INTEGER NOT NULL DEFAULT 0, `patternSort` INTEGER NOT NULL DEFAULT 1, `provideDebugData` INTEGER NOT NULL DEFAULT 0, `showPopup` INTEGER NOT NULL DEFAULT 1, `castShowPopup` INTEGER NOT NULL DEFAULT 1, `castPopupDuration` INTEGER NOT NULL DEFAULT 4, `speechRate` REAL NOT NULL DEFAULT 1.0, `newGameConfetti` INTEGER NOT NULL DEFAULT 0, `showPatternButton` INTEGER NOT NULL DEFAULT 1, `uid` TEXT NOT NULL DEFAULT '', `showBingoLingo` INTEGER NOT NULL DEFAULT 1, `onboarded` INTEGER NOT NULL DEFAULT 0, `statusTextType` INTEGER NOT NULL DEFAULT 1, `expandedCallButton` INTEGER NOT NULL DEFAULT 0, `callByBoardMethod` INTEGER NOT NULL DEFAULT 2, `callByBoardConfirm` INTEGER NOT NULL DEFAULT 1, `reverseCallAvailable` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PatternEntity` (`patternid` INTEGER PRIMARY KEY AUTOINCREMENT, `current` INTEGER NOT NULL, `pattern_created_time` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `states` TEXT NOT NULL, `excludeBalls` INTEGER NOT NULL, `freeSpace` INTEGER NOT NULL, `patternUUID` TEXT NOT NULL)");
                // Row 42 of room_master_table holds the schema identity hash. It must match the
                // first hash passed to RoomOpenHelper below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee1bd2ee69efd4662097195a547422b5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                db.execSQL("DROP TABLE IF EXISTS `GameEntity`");
                db.execSQL("DROP TABLE IF EXISTS `SettingsEntity`");
                db.execSQL("DROP TABLE IF EXISTS `PatternEntity`");
                List list = BingoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((f_2) it.next()).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                List list = BingoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((f_2) it.next()).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                // The open database is stored before the invalidation tracker and callbacks run,
                // so they see it already set.
                BingoDatabase_Impl.this.mDatabase = db;
                BingoDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = BingoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((f_2) it.next()).getClass();
                        f_2.a(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                b_2.v(db);
            }

            @Override
            public w_2 onValidateSchema(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                // Each table is compared in turn and the first mismatch returns at once with the
                // expected and found layouts. Later tables are not checked after a failure.
                HashMap map = new HashMap(6);
                map.put("gameid", new a_2(1, "gameid", "INTEGER", null, true, 1));
                map.put("game_created_time", new a_2(0, "game_created_time", "INTEGER", null, true, 1));
                map.put("ballCount", new a_2(0, "ballCount", "INTEGER", null, true, 1));
                map.put("calledBalls", new a_2(0, "calledBalls", "TEXT", null, true, 1));
                map.put("uncalledBalls", new a_2(0, "uncalledBalls", "TEXT", null, true, 1));
                // The default "''" must match DEFAULT '' in the CREATE statement. A differing
                // default also fails validation.
                map.put("excluded", new a_2(0, "excluded", "TEXT", "''", true, 1));
                TableInfo tableInfo = new TableInfo("GameEntity", map, new HashSet(0), new HashSet(0));
                TableInfo existingTableInfo = m_2.s(db, "GameEntity");
                if (!tableInfo.equals(existingTableInfo)) {
                    return new w_2(false, "GameEntity(net.fenrero.bingocaller.data.repository.db.GameEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
                }
                // Capacity 40 equals the number of SettingsEntity columns. Adding a column means
                // adding both an entry here and a column in the CREATE statement.
                HashMap map2 = new HashMap(40);
                map2.put("id", new a_2(1, "id", "INTEGER", null, true, 1));
                map2.put("prefixBingo", new a_2(0, "prefixBingo", "INTEGER", null, true, 1));
                map2.put("speakNumbers", new a_2(0, "speakNumbers", "INTEGER", "1", true, 1));
                map2.put("speakLetters", new a_2(0, "speakLetters", "INTEGER", "1", true, 1));
                map2.put("castSpeakNumbers", new a_2(0, "castSpeakNumbers", "INTEGER", "1", true, 1));
                map2.put("castSpeakLetters", new a_2(0, "castSpeakLetters", "INTEGER", "1", true, 1));
                map2.put("ttsLang", new a_2(0, "ttsLang", "TEXT", "''", true, 1));
                map2.put("ttsLangCasting", new a_2(0, "ttsLangCasting", "TEXT", "''", true, 1));
                map2.put("repeatCalls", new a_2(0, "repeatCalls", "INTEGER", "1", true, 1));
                map2.put("repeatCallsCasting", new a_2(0, "repeatCallsCasting", "INTEGER", "1", true, 1));
                map2.put("enunciate", new a_2(0, "enunciate", "INTEGER", "0", true, 1));
                map2.put("enunciateCasting", new a_2(0, "enunciateCasting", "INTEGER", "0", true, 1));
                map2.put("bingoLingo", new a_2(0, "bingoLingo", "INTEGER", "1", true, 1));
                map2.put("bingoLingoCasting", new a_2(0, "bingoLingoCasting", "INTEGER", "1", true, 1));
                map2.put("autoMode", new a_2(0, "autoMode", "INTEGER", "1", true, 1));
                map2.put("keepScreenOn", new a_2(0, "keepScreenOn", "INTEGER", "0", true, 1));
                map2.put("autoSeconds", new a_2(0, "autoSeconds", "INTEGER", "10", true, 1));
                map2.put("popupDuration", new a_2(0, "popupDuration", "INTEGER", "4", true, 1));
                // This ballCount default of 75 is separate from GameEntity.ballCount, which has no
                // default.
                map2.put("ballCount", new a_2(0, "ballCount", "INTEGER", "75", true, 1));
                map2.put("smallText", new a_2(0, "smallText", "INTEGER", "0", true, 1));
                map2.put("adfree", new a_2(0, "adfree", "INTEGER", "0", true, 1));
                map2.put("callOrder", new a_2(0, "callOrder", "INTEGER", "0", true, 1));
                map2.put("newSettings", new a_2(0, "newSettings", "INTEGER", "0", true, 1));
                map2.put("hasPattern", new a_2(0, "hasPattern", "INTEGER", "0", true, 1));
                map2.put("patternSort", new a_2(0, "patternSort", "INTEGER", "1", true, 1));
                map2.put("provideDebugData", new a_2(0, "provideDebugData", "INTEGER", "0", true, 1));
                map2.put("showPopup", new a_2(0, "showPopup", "INTEGER", "1", true, 1));
                map2.put("castShowPopup", new a_2(0, "castShowPopup", "INTEGER", "1", true, 1));
                map2.put("castPopupDuration", new a_2(0, "castPopupDuration", "INTEGER", "4", true, 1));
                // The default is written as "1.0" to match the REAL literal in the CREATE
                // statement.
                map2.put("speechRate", new a_2(0, "speechRate", "REAL", "1.0", true, 1));
                map2.put("newGameConfetti", new a_2(0, "newGameConfetti", "INTEGER", "0", true, 1));
                map2.put("showPatternButton", new a_2(0, "showPatternButton", "INTEGER", "1", true, 1));
                map2.put("uid", new a_2(0, "uid", "TEXT", "''", true, 1));
                map2.put("showBingoLingo", new a_2(0, "showBingoLingo", "INTEGER", "1", true, 1));
                map2.put("onboarded", new a_2(0, "onboarded", "INTEGER", "0", true, 1));
                map2.put("statusTextType", new a_2(0, "statusTextType", "INTEGER", "1", true, 1));
                map2.put("expandedCallButton", new a_2(0, "expandedCallButton", "INTEGER", "0", true, 1));
                map2.put("callByBoardMethod", new a_2(0, "callByBoardMethod", "INTEGER", "2", true, 1));
                map2.put("callByBoardConfirm", new a_2(0, "callByBoardConfirm", "INTEGER", "1", true, 1));
                map2.put("reverseCallAvailable", new a_2(0, "reverseCallAvailable", "INTEGER", "0", true, 1));
                TableInfo tableInfo2 = new TableInfo("SettingsEntity", map2, new HashSet(0), new HashSet(0));
                TableInfo existingTableInfo2 = m_2.s(db, "SettingsEntity");
                if (!tableInfo2.equals(existingTableInfo2)) {
                    return new w_2(false, "SettingsEntity(net.fenrero.bingocaller.data.repository.db.SettingsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingTableInfo2);
                }
                HashMap map3 = new HashMap(11);
                // Unlike gameid, patternid is declared without NOT NULL in the CREATE statement,
                // so it is expected as nullable here.
                map3.put("patternid", new a_2(1, "patternid", "INTEGER", null, false, 1));
                map3.put("current", new a_2(0, "current", "INTEGER", null, true, 1));
                map3.put("pattern_created_time", new a_2(0, "pattern_created_time", "INTEGER", null, true, 1));
                map3.put("lastUsed", new a_2(0, "lastUsed", "INTEGER", null, true, 1));
                map3.put("name", new a_2(0, "name", "TEXT", null, true, 1));
                map3.put("description", new a_2(0, "description", "TEXT", null, true, 1));
                map3.put("enabled", new a_2(0, "enabled", "INTEGER", null, true, 1));
                map3.put("states", new a_2(0, "states", "TEXT", null, true, 1));
                map3.put("excludeBalls", new a_2(0, "excludeBalls", "INTEGER", null, true, 1));
                map3.put("freeSpace", new a_2(0, "freeSpace", "INTEGER", null, true, 1));
                map3.put("patternUUID", new a_2(0, "patternUUID", "TEXT", null, true, 1));
                TableInfo tableInfo3 = new TableInfo("PatternEntity", map3, new HashSet(0), new HashSet(0));
                TableInfo existingTableInfo3 = m_2.s(db, "PatternEntity");
                if (!tableInfo3.equals(existingTableInfo3)) {
                    return new w_2(false, "PatternEntity(net.fenrero.bingocaller.data.repository.db.PatternEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existingTableInfo3);
                }
                return new w_2(true, null);
            }
        }, "ee1bd2ee69efd4662097195a547422b5", "fd683959702eaee1746e608d434d5b24");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        return config.sqliteOpenHelperFactory.create(new O0.b_2(context, config.name, roomOpenHelper, false));
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        List<Migration> list = new ArrayList<>();
        list.add(new BingoDatabase_AutoMigration_13_14_Impl());
        list.add(new BingoDatabase_AutoMigration_14_15_Impl());
        list.add(new BingoDatabase_AutoMigration_15_16_Impl());
        list.add(new BingoDatabase_AutoMigration_16_17_Impl());
        list.add(new BingoDatabase_AutoMigration_17_18_Impl());
        list.add(new BingoDatabase_AutoMigration_18_19_Impl());
        list.add(new BingoDatabase_AutoMigration_19_20_Impl());
        list.add(new BingoDatabase_AutoMigration_20_21_Impl());
        list.add(new BingoDatabase_AutoMigration_21_22_Impl());
        list.add(new BingoDatabase_AutoMigration_22_23_Impl());
        return list;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration needs a spec, so autoMigrationSpecs goes unused.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // BingoDao requires no type converters.
        map.put(BingoDao.class, EmptyList.INSTANCE);
        return map;
    }
}
