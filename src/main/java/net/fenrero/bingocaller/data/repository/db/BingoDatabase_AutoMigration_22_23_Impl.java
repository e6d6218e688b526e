/*
 * Upgrades version 22 to 23 by appending reverseCallAvailable to SettingsEntity. Existing rows
 * take the NOT NULL default 0, and no rows are copied.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_22_23_Impl extends Migration {
  public BingoDatabase_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `reverseCallAvailable` INTEGER NOT NULL DEFAULT 0");
  }
}
