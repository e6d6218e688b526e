/*
 * Upgrades version 17 to 18 by appending onboarded to SettingsEntity. Every existing row reads 0
 * through the NOT NULL default, and no rows are copied.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_17_18_Impl extends Migration {
  public BingoDatabase_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `onboarded` INTEGER NOT NULL DEFAULT 0");
  }
}
