/*
 * Upgrades version 15 to 16 by appending showBingoLingo to SettingsEntity. Its NOT NULL DEFAULT 1
 * fills every existing row with 1, so no copy is needed.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_15_16_Impl extends Migration {
  public BingoDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `showBingoLingo` INTEGER NOT NULL DEFAULT 1");
  }
}
