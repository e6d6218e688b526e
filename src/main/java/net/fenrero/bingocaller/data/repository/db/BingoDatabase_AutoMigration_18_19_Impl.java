/*
 * Upgrades version 18 to 19 by appending patternSort to SettingsEntity. Each existing row takes
 * the NOT NULL default 1, with no copy of data.
 */
package net.fenrero.bingocaller.data.repository.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BingoDatabase_AutoMigration_18_19_Impl extends Migration {
  public BingoDatabase_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `patternSort` INTEGER NOT NULL DEFAULT 1");
  }
}
