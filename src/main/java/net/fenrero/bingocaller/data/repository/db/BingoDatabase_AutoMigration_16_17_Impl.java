/*
 * Upgrades version 16 to 17 in two parts: GameEntity gains an excluded column, and SettingsEntity
 * is rebuilt with its columns reordered and without ignoredBalls. The rebuild copies all 32
 * columns of the new table from the old one, so no setting takes a fresh default. After the swap,
 * the spec object from Migrations gets onPostMigrate with the database already in its version-17
 * shape.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_16_17_Impl extends Migration {
  /**
   * Spec object held for its onPostMigrate hook, which migrate calls as its last step.
   */
  private final AutoMigrationSpec callback;

  public BingoDatabase_AutoMigration_16_17_Impl() {
    super(16, 17);
    this.callback = new Migrations.AutoMigration16To17();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing game rows get the empty-text default, which lets the NOT NULL column be added to a
    // filled table.
    db.execSQL("ALTER TABLE `GameEntity` ADD COLUMN `excluded` TEXT NOT NULL DEFAULT ''");
    // Column order here becomes the order of SettingsEntity after the rename. ignoredBalls has no
    // column in the new table, so its values go away with the old table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL DEFAULT 1, `speakLetters` INTEGER NOT NULL DEFAULT 1, `castSpeakNumbers` INTEGER NOT NULL DEFAULT 1, `castSpeakLetters` INTEGER NOT NULL DEFAULT 1, `ttsLang` TEXT NOT NULL DEFAULT '', `ttsLangCasting` TEXT NOT NULL DEFAULT '', `repeatCalls` INTEGER NOT NULL DEFAULT 1, `repeatCallsCasting` INTEGER NOT NULL DEFAULT 1, `enunciate` INTEGER NOT NULL DEFAULT 0, `enunciateCasting` INTEGER NOT NULL DEFAULT 0, `bingoLingo` INTEGER NOT NULL DEFAULT 1, `bingoLingoCasting` INTEGER NOT NULL DEFAULT 1, `autoMode` INTEGER NOT NULL DEFAULT 1, `keepScreenOn` INTEGER NOT NULL DEFAULT 0, `autoSeconds` INTEGER NOT NULL DEFAULT 10, `popupDuration` INTEGER NOT NULL DEFAULT 2, `ballCount` INTEGER NOT NULL DEFAULT 75, `smallText` INTEGER NOT NULL DEFAULT 0, `adfree` INTEGER NOT NULL DEFAULT 0, `consentOffered` INTEGER NOT NULL DEFAULT 0, `callOrder` INTEGER NOT NULL DEFAULT 0, `newSettings` INTEGER NOT NULL DEFAULT 0, `hasPattern` INTEGER NOT NULL DEFAULT 0, `provideDebugData` INTEGER NOT NULL DEFAULT 0, `showPopup` INTEGER NOT NULL DEFAULT 1, `speechRate` REAL NOT NULL DEFAULT 1.0, `newGameConfetti` INTEGER NOT NULL DEFAULT 0, `showPatternButton` INTEGER NOT NULL DEFAULT 1, `uid` TEXT NOT NULL DEFAULT '', `showBingoLingo` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
    db.execSQL("INSERT INTO `_new_SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`ttsLangCasting`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`consentOffered`,`callOrder`,`newSettings`,`hasPattern`,`provideDebugData`,`showPopup`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`) SELECT `id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`ttsLangCasting`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`consentOffered`,`callOrder`,`newSettings`,`hasPattern`,`provideDebugData`,`showPopup`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo` FROM `SettingsEntity`");
    db.execSQL("DROP TABLE `SettingsEntity`");
    // The rename must follow the drop, since the name is still taken until then.
    db.execSQL("ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`");
    // Runs only after the rename, so the hook sees the final SettingsEntity table.
    callback.onPostMigrate(db);
      }
}
