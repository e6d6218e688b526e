/*
 * Upgrades version 20 to 21 by rebuilding SettingsEntity with two new columns, castShowPopup and
 * castPopupDuration, and with popupDuration's default raised from 2 to 4. SQLite's ALTER TABLE
 * cannot change an existing column's default, so the new table is created, the old rows copied,
 * the old table dropped and the new one renamed.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_20_21_Impl extends Migration {
  public BingoDatabase_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // castShowPopup and castPopupDuration sit between showPopup and speechRate. The defaults here
    // apply to any column the copy below does not name.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL DEFAULT 1, `speakLetters` INTEGER NOT NULL DEFAULT 1, `castSpeakNumbers` INTEGER NOT NULL DEFAULT 1, `castSpeakLetters` INTEGER NOT NULL DEFAULT 1, `ttsLang` TEXT NOT NULL DEFAULT '', `ttsLangCasting` TEXT NOT NULL DEFAULT '', `repeatCalls` INTEGER NOT NULL DEFAULT 1, `repeatCallsCasting` INTEGER NOT NULL DEFAULT 1, `enunciate` INTEGER NOT NULL DEFAULT 0, `enunciateCasting` INTEGER NOT NULL DEFAULT 0, `bingoLingo` INTEGER NOT NULL DEFAULT 1, `bingoLingoCasting` INTEGER NOT NULL DEFAULT 1, `autoMode` INTEGER NOT NULL DEFAULT 1, `keepScreenOn` INTEGER NOT NULL DEFAULT 0, `autoSeconds` INTEGER NOT NULL DEFAULT 10, `popupDuration` INTEGER NOT NULL DEFAULT 4, `ballCount` INTEGER NOT NULL DEFAULT 75, `smallText` INTEGER NOT NULL DEFAULT 0, `adfree` INTEGER NOT NULL DEFAULT 0, `callOrder` INTEGER NOT NULL DEFAULT 0, `newSettings` INTEGER NOT NULL DEFAULT 0, `hasPattern` INTEGER NOT NULL DEFAULT 0, `patternSort` INTEGER NOT NULL DEFAULT 1, `provideDebugData` INTEGER NOT NULL DEFAULT 0, `showPopup` INTEGER NOT NULL DEFAULT 1, `castShowPopup` INTEGER NOT NULL DEFAULT 1, `castPopupDuration` INTEGER NOT NULL DEFAULT 4, `speechRate` REAL NOT NULL DEFAULT 1.0, `newGameConfetti` INTEGER NOT NULL DEFAULT 0, `showPatternButton` INTEGER NOT NULL DEFAULT 1, `uid` TEXT NOT NULL DEFAULT '', `showBingoLingo` INTEGER NOT NULL DEFAULT 1, `onboarded` INTEGER NOT NULL DEFAULT 0, `statusTextType` INTEGER NOT NULL DEFAULT 1, `expandedCallButton` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
    // The copy names every column except the two new ones, so stored values carry over. For
    // example, a row with popupDuration 2 keeps 2 while gaining castShowPopup 1 and
    // castPopupDuration 4. The raised default of 4 reaches only rows inserted later without a
    // popupDuration value.
    db.execSQL("INSERT INTO `_new_SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`ttsLangCasting`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,`provideDebugData`,`showPopup`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`,`onboarded`,`statusTextType`,`expandedCallButton`) SELECT `id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`ttsLangCasting`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,`provideDebugData`,`showPopup`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`,`onboarded`,`statusTextType`,`expandedCallButton` FROM `SettingsEntity`");
    // The old table goes only after the copy has read all its rows.
    db.execSQL("DROP TABLE `SettingsEntity`");
    // Runs after the drop, since the name SettingsEntity is free only then.
    db.execSQL("ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`");
      }
}
