/*
 * Defines the concrete database for three tables (games, a settings table whose columns mostly
 * carry defaults, and patterns) at schema version 23. createOpenHelper gives the platform helper a
 * delegate that creates, drops, pre-migrates, validates and opens the schema. Its onOpen records
 * the open connection and starts the invalidation tracker, which watches the same three tables.
 * bingoDao builds its data access object lazily around this instance. clearAllTables empties all
 * three tables in one transaction and then compacts the file, and getAutoMigrations supplies
 * single-version upgrade steps from 13 up to 23.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;



import app.data.dao.BingoDao;

import app.data.dao.BingoDaoImpl;

import kotlin.Lazy;

import kotlin.collections.EmptyList;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;


import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import kotlin.LazyKt;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;



public final class BingoDatabase_Impl extends BingoDatabase {
    /**
     * Kotlin's lazy in its default mode synchronizes the first access, so the DAO is built once
     * even if several threads call bingoDao() together, and every later call gets that same
     * instance.
     */
    private final Lazy _bingoDao = LazyKt.lazy(() -> _bingoDao$lambda$0(this));

    private static final BingoDaoImpl _bingoDao$lambda$0(BingoDatabase_Impl bingoDatabase_Impl) {
        return new BingoDaoImpl(bingoDatabase_Impl);
    }

    /**
     * Calls the same factory as the lazy field but returns a fresh DAO on each call, not the
     * cached one held by _bingoDao.
     */
    public static BingoDaoImpl createBingoDao(BingoDatabase_Impl bingoDatabase_Impl) {
        return _bingoDao$lambda$0(bingoDatabase_Impl);
    }

    @Override
    public BingoDao bingoDao() {
        // The cast holds because the lazy initializer always produces a BingoDaoImpl, which is
        // returned here through its BingoDao type.
        return (BingoDao) this._bingoDao.getValue();
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database was configured to allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so a failure part way rolls all of them
            // back instead of leaving some tables emptied.
            super.beginTransaction();
            database.execSQL("DELETE FROM `GameEntity`");
            database.execSQL("DELETE FROM `SettingsEntity`");
            database.execSQL("DELETE FROM `PatternEntity`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is closed even when a delete throws; the
            // checkpoint then writes the write-ahead log back into the main file before the VACUUM
            // step.
            super.endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction; if the caller already held an outer
            // transaction, endTransaction above only closed the nested level, so the VACUUM is
            // skipped.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked; the table names must
        // match those created below or observers of a table are not told about writes to it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "GameEntity", "SettingsEntity", "PatternEntity");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // 23 is the schema version: it must change together with the CREATE statements and the
        // validation maps below, and the last auto migration must end at it.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(23) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                // In this table only excluded has a default, so an insert must supply every other
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GameEntity` (`gameid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_created_time` INTEGER NOT NULL, `ballCount` INTEGER NOT NULL, `calledBalls` TEXT NOT NULL, `uncalledBalls` TEXT NOT NULL, `excluded` TEXT NOT NULL DEFAULT '')");
                // Each default here is repeated as SQL text in onValidateSchema, such as '' for
                // the text columns and 1.0 for speechRate; changing one without the other makes a
                // fresh install fail validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL DEFAULT 1, `speakLetters` INTEGER NOT NULL DEFAULT 1, `castSpeakNumbers` INTEGER NOT NULL DEFAULT 1, `castSpeakLetters` INTEGER NOT NULL DEFAULT 1, `ttsLang` TEXT NOT NULL DEFAULT '', `ttsLangCasting` TEXT NOT NULL DEFAULT '', `repeatCalls` INTEGER NOT NULL DEFAULT 1, `repeatCallsCasting` INTEGER NOT NULL DEFAULT 1, `enunciate` INTEGER NOT NULL DEFAULT 0, `enunciateCasting` INTEGER NOT NULL DEFAULT 0, `bingoLingo` INTEGER NOT NULL DEFAULT 1, `bingoLingoCasting` INTEGER NOT NULL DEFAULT 1, `autoMode` INTEGER NOT NULL DEFAULT 1, `keepScreenOn` INTEGER NOT NULL DEFAULT 0, `autoSeconds` INTEGER NOT NULL DEFAULT 10, `popupDuration` INTEGER NOT NULL DEFAULT 4, `ballCount` INTEGER NOT NULL DEFAULT 75, `smallText` INTEGER NOT NULL DEFAULT 0, `adfree` INTEGER NOT NULL DEFAULT 0, `callOrder` INTEGER NOT NULL DEFAULT 0, `newSettings` INTEGER NOT NULL DEFAULT 0, `hasPattern` INTEGER NOT NULL DEFAULT 0, `patternSort` INTEGER NOT NULL DEFAULT 1, `provideDebugData` INTEGER NOT NULL DEFAULT 0, `showPopup` INTEGER NOT NULL DEFAULT 1, `castShowPopup` INTEGER NOT NULL DEFAULT 1, `castPopupDuration` INTEGER NOT NULL DEFAULT 4, `speechRate` REAL NOT NULL DEFAULT 1.0, `newGameConfetti` INTEGER NOT NULL DEFAULT 0, `showPatternButton` INTEGER NOT NULL DEFAULT 1, `uid` TEXT NOT NULL DEFAULT '', `showBingoLingo` INTEGER NOT NULL DEFAULT 1, `onboarded` INTEGER NOT NULL DEFAULT 0, `statusTextType` INTEGER NOT NULL DEFAULT 1, `expandedCallButton` INTEGER NOT NULL DEFAULT 0, `callByBoardMethod` INTEGER NOT NULL DEFAULT 2, `callByBoardConfirm` INTEGER NOT NULL DEFAULT 1, `reverseCallAvailable` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                // patternid is declared without NOT NULL, which is why its validation entry below
                // has notNull set to false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PatternEntity` (`patternid` INTEGER PRIMARY KEY AUTOINCREMENT, `current` INTEGER NOT NULL, `pattern_created_time` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `states` TEXT NOT NULL, `excludeBalls` INTEGER NOT NULL, `freeSpace` INTEGER NOT NULL, `patternUUID` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same as the first string passed to RoomOpenHelper
                // below; on open Room compares the stored value with it to catch a schema that
                // changed without a version change.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee1bd2ee69efd4662097195a547422b5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                // The tables have no foreign keys (the validation sets are empty), so the order of
                // the drops does not matter.
                db.execSQL("DROP TABLE IF EXISTS `GameEntity`");
                db.execSQL("DROP TABLE IF EXISTS `SettingsEntity`");
                db.execSQL("DROP TABLE IF EXISTS `PatternEntity`");
                List list = BingoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).getClass();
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
                        ((RoomDatabase.Callback) it.next()).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                // The connection is stored and the tracker started before the registered callbacks
                // run, so a callback's onOpen already sees a ready database.
                BingoDatabase_Impl.this.mDatabase = db;
                BingoDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = BingoDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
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
                // Removes full-text-search sync triggers before any migration runs, so a migration
                // does not collide with them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                Intrinsics.checkNotNullParameter(db, "db");
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key (0 when not part of it), default as SQL text or null, and origin flag. The
                // capacity 6 equals the number of columns put into the map.
                HashMap map = new HashMap(6);
                map.put("gameid", new TableInfo.Column("gameid", "INTEGER", true, 1, null, 1));
                map.put("game_created_time", new TableInfo.Column("game_created_time", "INTEGER", true, 0, null, 1));
                map.put("ballCount", new TableInfo.Column("ballCount", "INTEGER", true, 0, null, 1));
                map.put("calledBalls", new TableInfo.Column("calledBalls", "TEXT", true, 0, null, 1));
                map.put("uncalledBalls", new TableInfo.Column("uncalledBalls", "TEXT", true, 0, null, 1));
                // The default must be the literal SQL text from the CREATE statement, two quote
                // marks here, or it will not equal what TableInfo.read reports.
                map.put("excluded", new TableInfo.Column("excluded", "TEXT", true, 0, "''", 1));
                TableInfo tableInfo = new TableInfo("GameEntity", map, new HashSet(0), new HashSet(0));
                TableInfo existingTableInfo = TableInfo.read(db, "GameEntity");
                // Equality compares columns, foreign keys and indices; the first table that
                // differs returns at once, so the later tables are not checked.
                if (!tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "GameEntity(net.fenrero.bingocaller.data.repository.db.GameEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
                }
                HashMap map2 = new HashMap(40);
                map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map2.put("prefixBingo", new TableInfo.Column("prefixBingo", "INTEGER", true, 0, null, 1));
                map2.put("speakNumbers", new TableInfo.Column("speakNumbers", "INTEGER", true, 0, "1", 1));
                map2.put("speakLetters", new TableInfo.Column("speakLetters", "INTEGER", true, 0, "1", 1));
                map2.put("castSpeakNumbers", new TableInfo.Column("castSpeakNumbers", "INTEGER", true, 0, "1", 1));
                map2.put("castSpeakLetters", new TableInfo.Column("castSpeakLetters", "INTEGER", true, 0, "1", 1));
                map2.put("ttsLang", new TableInfo.Column("ttsLang", "TEXT", true, 0, "''", 1));
                map2.put("ttsLangCasting", new TableInfo.Column("ttsLangCasting", "TEXT", true, 0, "''", 1));
                map2.put("repeatCalls", new TableInfo.Column("repeatCalls", "INTEGER", true, 0, "1", 1));
                map2.put("repeatCallsCasting", new TableInfo.Column("repeatCallsCasting", "INTEGER", true, 0, "1", 1));
                map2.put("enunciate", new TableInfo.Column("enunciate", "INTEGER", true, 0, "0", 1));
                map2.put("enunciateCasting", new TableInfo.Column("enunciateCasting", "INTEGER", true, 0, "0", 1));
                map2.put("bingoLingo", new TableInfo.Column("bingoLingo", "INTEGER", true, 0, "1", 1));
                map2.put("bingoLingoCasting", new TableInfo.Column("bingoLingoCasting", "INTEGER", true, 0, "1", 1));
                map2.put("autoMode", new TableInfo.Column("autoMode", "INTEGER", true, 0, "1", 1));
                map2.put("keepScreenOn", new TableInfo.Column("keepScreenOn", "INTEGER", true, 0, "0", 1));
                map2.put("autoSeconds", new TableInfo.Column("autoSeconds", "INTEGER", true, 0, "10", 1));
                map2.put("popupDuration", new TableInfo.Column("popupDuration", "INTEGER", true, 0, "4", 1));
                map2.put("ballCount", new TableInfo.Column("ballCount", "INTEGER", true, 0, "75", 1));
                map2.put("smallText", new TableInfo.Column("smallText", "INTEGER", true, 0, "0", 1));
                map2.put("adfree", new TableInfo.Column("adfree", "INTEGER", true, 0, "0", 1));
                map2.put("callOrder", new TableInfo.Column("callOrder", "INTEGER", true, 0, "0", 1));
                map2.put("newSettings", new TableInfo.Column("newSettings", "INTEGER", true, 0, "0", 1));
                map2.put("hasPattern", new TableInfo.Column("hasPattern", "INTEGER", true, 0, "0", 1));
                map2.put("patternSort", new TableInfo.Column("patternSort", "INTEGER", true, 0, "1", 1));
                map2.put("provideDebugData", new TableInfo.Column("provideDebugData", "INTEGER", true, 0, "0", 1));
                map2.put("showPopup", new TableInfo.Column("showPopup", "INTEGER", true, 0, "1", 1));
                map2.put("castShowPopup", new TableInfo.Column("castShowPopup", "INTEGER", true, 0, "1", 1));
                map2.put("castPopupDuration", new TableInfo.Column("castPopupDuration", "INTEGER", true, 0, "4", 1));
                map2.put("speechRate", new TableInfo.Column("speechRate", "REAL", true, 0, "1.0", 1));
                map2.put("newGameConfetti", new TableInfo.Column("newGameConfetti", "INTEGER", true, 0, "0", 1));
                map2.put("showPatternButton", new TableInfo.Column("showPatternButton", "INTEGER", true, 0, "1", 1));
                map2.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, "''", 1));
                map2.put("showBingoLingo", new TableInfo.Column("showBingoLingo", "INTEGER", true, 0, "1", 1));
                map2.put("onboarded", new TableInfo.Column("onboarded", "INTEGER", true, 0, "0", 1));
                map2.put("statusTextType", new TableInfo.Column("statusTextType", "INTEGER", true, 0, "1", 1));
                map2.put("expandedCallButton", new TableInfo.Column("expandedCallButton", "INTEGER", true, 0, "0", 1));
                map2.put("callByBoardMethod", new TableInfo.Column("callByBoardMethod", "INTEGER", true, 0, "2", 1));
                map2.put("callByBoardConfirm", new TableInfo.Column("callByBoardConfirm", "INTEGER", true, 0, "1", 1));
                map2.put("reverseCallAvailable", new TableInfo.Column("reverseCallAvailable", "INTEGER", true, 0, "0", 1));
                TableInfo tableInfo2 = new TableInfo("SettingsEntity", map2, new HashSet(0), new HashSet(0));
                TableInfo existingTableInfo2 = TableInfo.read(db, "SettingsEntity");
                // For example, a file whose SettingsEntity lacks reverseCallAvailable passes the
                // GameEntity check above and fails here, with both column sets in the message.
                if (!tableInfo2.equals(existingTableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "SettingsEntity(net.fenrero.bingocaller.data.repository.db.SettingsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingTableInfo2);
                }
                HashMap map3 = new HashMap(11);
                // Nullable and at primary key position 1, matching the CREATE statement for
                // PatternEntity.
                map3.put("patternid", new TableInfo.Column("patternid", "INTEGER", false, 1, null, 1));
                map3.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, 1));
                map3.put("pattern_created_time", new TableInfo.Column("pattern_created_time", "INTEGER", true, 0, null, 1));
                map3.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", true, 0, null, 1));
                map3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map3.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                map3.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                map3.put("states", new TableInfo.Column("states", "TEXT", true, 0, null, 1));
                map3.put("excludeBalls", new TableInfo.Column("excludeBalls", "INTEGER", true, 0, null, 1));
                map3.put("freeSpace", new TableInfo.Column("freeSpace", "INTEGER", true, 0, null, 1));
                map3.put("patternUUID", new TableInfo.Column("patternUUID", "TEXT", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("PatternEntity", map3, new HashSet(0), new HashSet(0));
                TableInfo existingTableInfo3 = TableInfo.read(db, "PatternEntity");
                if (!tableInfo3.equals(existingTableInfo3)) {
                    return new RoomOpenHelper.ValidationResult(false, "PatternEntity(net.fenrero.bingocaller.data.repository.db.PatternEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existingTableInfo3);
                }
                // Reached only when all three tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ee1bd2ee69efd4662097195a547422b5", "fd683959702eaee1746e608d434d5b24");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The configuration passes the file name from config (a null name gives an in-memory
        // database) and sets both useNoBackupDirectory and allowDataLossOnRecovery to false.
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, roomOpenHelper, false, false));
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        // Each entry upgrades by one version, and Room chains them: a version 13 file runs all ten
        // in order to reach 23, while no step here starts below 13.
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
        // Empty because none of the listed auto migrations takes a spec, so the map passed to
        // getAutoMigrations is not consulted.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Records that BingoDao depends on no type converters.
        map.put(BingoDao.class, EmptyList.INSTANCE);
        return map;
    }
}
