/*
 * Moves the schema from version 28 to 29 by adding two integer settings columns, both defaulting
 * to 0 for existing rows.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_28_29_Impl : Migration(
    startVersion = 28,
    endVersion = 29
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    // Each column needs its own ALTER statement because SQLite adds one column per statement.
    connection.execSQL(        "ALTER TABLE `SettingsEntity` ADD COLUMN `callOnStart` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL(        "ALTER TABLE `SettingsEntity` ADD COLUMN `autoStart` INTEGER NOT NULL DEFAULT 0")
  }
}
