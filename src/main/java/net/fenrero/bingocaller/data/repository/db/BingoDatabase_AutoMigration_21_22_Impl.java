/*
 * Upgrades version 21 to 22 by appending callByBoardMethod and callByBoardConfirm to
 * SettingsEntity. Through their NOT NULL defaults every existing row reads 2 and 1 respectively,
 * with no data copied.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_21_22_Impl extends Migration {
  public BingoDatabase_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `callByBoardMethod` INTEGER NOT NULL DEFAULT 2");
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `callByBoardConfirm` INTEGER NOT NULL DEFAULT 1");
  }
}
