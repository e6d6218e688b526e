/*
 * Upgrades version 19 to 20 in two stages. First two columns are appended to SettingsEntity, then
 * the table is rebuilt by create, copy, drop and rename so that consentOffered no longer exists.
 * The copy names the 33 columns up to onboarded, so the two new columns take their defaults in the
 * rebuilt table. The spec object from Migrations then gets onPostMigrate on the finished schema.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_19_20_Impl extends Migration {
  /**
   * Spec object whose onPostMigrate runs once the rebuilt table is in place.
   */
  private final AutoMigrationSpec callback;

  public BingoDatabase_AutoMigration_19_20_Impl() {
    super(19, 20);
    this.callback = new Migrations.AutoMigration19To20();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing rows get statusTextType 1 here and expandedCallButton 0 on the next line. Both adds
    // run before the rebuild, while SettingsEntity still has consentOffered.
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `statusTextType` INTEGER NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `expandedCallButton` INTEGER NOT NULL DEFAULT 0");
    // The new table leaves out consentOffered and places patternSort after hasPattern. Any stored
    // consentOffered values are lost when the old table is dropped.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL DEFAULT 1, `speakLetters` INTEGER NOT NULL DEFAULT 1, `castSpeakNumbers` INTEGER NOT NULL DEFAULT 1, `castSpeakLetters` INTEGER NOT NULL DEFAULT 1, `ttsLang` TEXT NOT NULL DEFAULT '', `ttsLangCasting` TEXT NOT NULL DEFAULT '', `repeatCalls` INTEGER NOT NULL DEFAULT 1, `repeatCallsCasting` INTEGER NOT NULL DEFAULT 1, `enunciate` INTEGER NOT NULL DEFAULT 0, `enunciateCasting` INTEGER NOT NULL DEFAULT 0, `bingoLingo` INTEGER NOT NULL DEFAULT 1, `bingoLingoCasting` INTEGER NOT NULL DEFAULT 1, `autoMode` INTEGER NOT NULL DEFAULT 1, `keepScreenOn` INTEGER NOT NULL DEFAULT 0, `autoSeconds` INTEGER NOT NULL DEFAULT 10, `popupDuration` INTEGER NOT NULL DEFAULT 2, `ballCount` INTEGER NOT NULL DEFAULT 75, `smallText` INTEGER NOT NULL DEFAULT 0, `adfree` INTEGER NOT NULL DEFAULT 0, `callOrder` INTEGER NOT NULL DEFAULT 0, `newSettings` INTEGER NOT NULL DEFAULT 0, `hasPattern` INTEGER NOT NULL DEFAULT 0, `patternSort` INTEGER NOT NULL DEFAULT 1, `provideDebugData` INTEGER NOT NULL DEFAULT 0, `showPopup` INTEGER NOT NULL DEFAULT 1, `speechRate` REAL NOT NULL DEFAULT 1.0, `newGameConfetti` INTEGER NOT NULL DEFAULT 0, `showPatternButton` INTEGER NOT NULL DEFAULT 1, `uid` TEXT NOT NULL DEFAULT '', `showBingoLingo` INTEGER NOT NULL DEFAULT 1, `onboarded` INTEGER NOT NULL DEFAULT 0, `statusTextType` INTEGER NOT NULL DEFAULT 1, `expandedCallButton` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
    // statusTextType and expandedCallButton are not in the copy list. A row that had just been
    // given 1 and 0 for them therefore gets the same 1 and 0 from the new table's defaults.
    db.execSQL("INSERT INTO `_new_SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`ttsLangCasting`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,`provideDebugData`,`showPopup`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`,`onboarded`) SELECT `id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`ttsLangCasting`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,`provideDebugData`,`showPopup`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`,`onboarded` FROM `SettingsEntity`");
    db.execSQL("DROP TABLE `SettingsEntity`");
    // The rename needs the drop first, since SettingsEntity is taken until then.
    db.execSQL("ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`");
    callback.onPostMigrate(db);
      }
}
