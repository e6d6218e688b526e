/*
 * Upgrades a version-13 database to 14 by rebuilding SettingsEntity. A new table with the target
 * columns and defaults is created, the old rows are copied into it, the old table is dropped, and
 * the new table takes its name. SQLite's ALTER TABLE cannot change an existing column's definition
 * in place, so this copy-and-swap is how the table's shape is replaced.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_13_14_Impl extends Migration {
  public BingoDatabase_AutoMigration_13_14_Impl() {
    // Start and end versions: Room applies this step to a database at version 13 and leaves it at
    // version 14.
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Rebuild the settings table, copying over the columns that already existed
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL DEFAULT 1, `castSpeakNumbers` INTEGER NOT NULL DEFAULT 1, `repeatCalls` INTEGER NOT NULL DEFAULT 1, `repeatCallsCasting` INTEGER NOT NULL DEFAULT 1, `autoMode` INTEGER NOT NULL DEFAULT 1, `keepScreenOn` INTEGER NOT NULL DEFAULT 0, `bingoLingo` INTEGER NOT NULL DEFAULT 1, `bingoLingoCasting` INTEGER NOT NULL DEFAULT 1, `autoSeconds` INTEGER NOT NULL DEFAULT 10, `popupDuration` INTEGER NOT NULL DEFAULT 2, `ballCount` INTEGER NOT NULL DEFAULT 75, `smallText` INTEGER NOT NULL DEFAULT 0, `adfree` INTEGER NOT NULL DEFAULT 0, `consentOffered` INTEGER NOT NULL DEFAULT 0, `callOrder` INTEGER NOT NULL DEFAULT 0, `newSettings` INTEGER NOT NULL DEFAULT 0, `hasPattern` INTEGER NOT NULL DEFAULT 0, `provideDebugData` INTEGER NOT NULL DEFAULT 0, `showPopup` INTEGER NOT NULL DEFAULT 1, `enunciate` INTEGER NOT NULL DEFAULT 0, `enunciateCasting` INTEGER NOT NULL DEFAULT 0, `speechRate` REAL NOT NULL DEFAULT 1.0, `newGameConfetti` INTEGER NOT NULL DEFAULT 0, `showPatternButton` INTEGER NOT NULL DEFAULT 1, `ttsLang` TEXT NOT NULL DEFAULT '', `ttsLangCasting` TEXT NOT NULL DEFAULT '', `uid` TEXT NOT NULL DEFAULT '', `ignoredBalls` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // The SELECT names 26 columns, and each must exist in the version-13 table or the
        // statement fails. repeatCallsCasting, bingoLingoCasting and enunciateCasting are not
        // listed, so each copied row gets 1, 1 and 0 for them. ttsLangCasting is also not listed
        // and takes its empty-text default.
        db.execSQL("INSERT INTO `_new_SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`castSpeakNumbers`,`repeatCalls`,`autoMode`,`keepScreenOn`,`bingoLingo`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`consentOffered`,`callOrder`,`newSettings`,`hasPattern`,`provideDebugData`,`showPopup`,`enunciate`,`speechRate`,`newGameConfetti`,`showPatternButton`,`ttsLang`,`uid`,`ignoredBalls`) SELECT `id`,`prefixBingo`,`speakNumbers`,`castSpeakNumbers`,`repeatCalls`,`autoMode`,`keepScreenOn`,`bingoLingo`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`consentOffered`,`callOrder`,`newSettings`,`hasPattern`,`provideDebugData`,`showPopup`,`enunciate`,`speechRate`,`newGameConfetti`,`showPatternButton`,`ttsLang`,`uid`,`ignoredBalls` FROM `SettingsEntity`");
        // Dropping only after the copy keeps the rows, and the drop frees the name for the rename
        // below.
        db.execSQL("DROP TABLE `SettingsEntity`");
        db.execSQL("ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`");
      }
}
