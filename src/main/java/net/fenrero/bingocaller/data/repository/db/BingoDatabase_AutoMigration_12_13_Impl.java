/*
 * Moves the database from schema version 12 to 13 by rebuilding three tables: GameEntity,
 * SettingsEntity and PatternEntity. For each one it creates a `_new_` table with the new column
 * definitions, copies every row across, drops the old table and renames the copy into place. After
 * all three tables are rebuilt, it runs the post-migrate hook of the AutoMigration12To13 spec.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class BingoDatabase_AutoMigration_12_13_Impl extends Migration {

    /**
     * The spec's only use here is its onPostMigrate hook, which runs at the end of migrate.
     */
    private final AutoMigrationSpec callback = new Migrations.AutoMigration12To13();

    public BingoDatabase_AutoMigration_12_13_Impl() {
        // Room applies this migration only on the step from version 12 to version 13.
        super(12, 13);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        // SQLite cannot change an existing column's definition in place, so each table is
        // recreated and renamed instead. The INSERT lists its columns explicitly, so the old table
        // must already have every listed column or the copy fails. Copying gameid keeps each
        // game's existing key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_GameEntity` (`gameid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_created_time` INTEGER NOT NULL, `ballCount` INTEGER NOT NULL, `calledBalls` TEXT NOT NULL, `uncalledBalls` TEXT NOT NULL)");
        database.execSQL("INSERT INTO `_new_GameEntity` (`gameid`,`game_created_time`,`ballCount`,`calledBalls`,`uncalledBalls`) SELECT `gameid`,`game_created_time`,`ballCount`,`calledBalls`,`uncalledBalls` FROM `GameEntity`");
        database.execSQL("DROP TABLE `GameEntity`");
        database.execSQL("ALTER TABLE `_new_GameEntity` RENAME TO `GameEntity`");
        // The id column has no AUTOINCREMENT, so copied ids keep their values, and any later rows
        // must supply their own id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL, `castSpeakNumbers` INTEGER NOT NULL, `repeatCalls` INTEGER NOT NULL, `autoMode` INTEGER NOT NULL, `keepScreenOn` INTEGER NOT NULL, `bingoLingo` INTEGER NOT NULL, `autoSeconds` INTEGER NOT NULL, `popupDuration` INTEGER NOT NULL, `ballCount` INTEGER NOT NULL, `smallText` INTEGER NOT NULL, `adfree` INTEGER NOT NULL, `consentOffered` INTEGER NOT NULL, `callOrder` INTEGER NOT NULL, `newSettings` INTEGER NOT NULL, `hasPattern` INTEGER NOT NULL, `provideDebugData` INTEGER NOT NULL, `showPopup` INTEGER NOT NULL, `enunciate` INTEGER NOT NULL, `speechRate` REAL NOT NULL, `newGameConfetti` INTEGER NOT NULL, `showPatternButton` INTEGER NOT NULL, `ttsLang` TEXT NOT NULL, `uid` TEXT NOT NULL, `ignoredBalls` TEXT NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL("INSERT INTO `_new_SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`castSpeakNumbers`,`repeatCalls`,`autoMode`,`keepScreenOn`,`bingoLingo`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`consentOffered`,`callOrder`,`newSettings`,`hasPattern`,`provideDebugData`,`showPopup`,`enunciate`,`speechRate`,`newGameConfetti`,`showPatternButton`,`ttsLang`,`uid`,`ignoredBalls`) SELECT `id`,`prefixBingo`,`speakNumbers`,`castSpeakNumbers`,`repeatCalls`,`autoMode`,`keepScreenOn`,`bingoLingo`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`consentOffered`,`callOrder`,`newSettings`,`hasPattern`,`provideDebugData`,`showPopup`,`enunciate`,`speechRate`,`newGameConfetti`,`showPatternButton`,`ttsLang`,`uid`,`ignoredBalls` FROM `SettingsEntity`");
        database.execSQL("DROP TABLE `SettingsEntity`");
        database.execSQL("ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`");
        // Unlike gameid, patternid is declared without NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_PatternEntity` (`patternid` INTEGER PRIMARY KEY AUTOINCREMENT, `current` INTEGER NOT NULL, `pattern_created_time` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `states` TEXT NOT NULL, `excludeBalls` INTEGER NOT NULL, `freeSpace` INTEGER NOT NULL, `patternUUID` TEXT NOT NULL)");
        database.execSQL("INSERT INTO `_new_PatternEntity` (`patternid`,`current`,`pattern_created_time`,`lastUsed`,`name`,`description`,`enabled`,`states`,`excludeBalls`,`freeSpace`,`patternUUID`) SELECT `patternid`,`current`,`pattern_created_time`,`lastUsed`,`name`,`description`,`enabled`,`states`,`excludeBalls`,`freeSpace`,`patternUUID` FROM `PatternEntity`");
        database.execSQL("DROP TABLE `PatternEntity`");
        database.execSQL("ALTER TABLE `_new_PatternEntity` RENAME TO `PatternEntity`");

        // This call comes after the last rename, so the hook sees the final tables under their
        // original names.
        callback.onPostMigrate(database);
    }
}
