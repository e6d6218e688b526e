/*
 * Moves the schema from version 26 to 27 by adding the reverseAllNumbers settings flag; existing
 * rows get 0.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_26_27_Impl : Migration(
    startVersion = 26,
    endVersion = 27
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    connection.execSQL(        "ALTER TABLE `SettingsEntity` ADD COLUMN `reverseAllNumbers` INTEGER NOT NULL DEFAULT 0")
  }
}
