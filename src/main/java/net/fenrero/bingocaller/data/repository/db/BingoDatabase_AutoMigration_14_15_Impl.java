/*
 * Upgrades version 14 to 15 by appending speakLetters and castSpeakLetters to SettingsEntity.
 * Their NOT NULL DEFAULT 1 lets SQLite add them to a filled table and gives each existing row 1.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_14_15_Impl extends Migration {
  public BingoDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `speakLetters` INTEGER NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `castSpeakLetters` INTEGER NOT NULL DEFAULT 1");
  }
}
