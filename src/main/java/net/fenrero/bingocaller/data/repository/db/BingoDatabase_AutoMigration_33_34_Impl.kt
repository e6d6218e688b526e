/*
 * Moves the schema from version 33 to 34 by adding two integer settings columns.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_33_34_Impl : Migration(
    startVersion = 33,
    endVersion = 34
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    connection.execSQL(        "ALTER TABLE `SettingsEntity` ADD COLUMN `appTheme` INTEGER NOT NULL DEFAULT 0")
    // Unlike appTheme, which defaults to 0, confirmNewGame defaults to 1, so existing rows get 1.
    connection.execSQL(        "ALTER TABLE `SettingsEntity` ADD COLUMN `confirmNewGame` INTEGER NOT NULL DEFAULT 1")
  }
}
