/*
 * Moves the schema from version 23 to 24 by adding the ttsEngine settings column; existing rows
 * get an empty string, satisfying NOT NULL.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_23_24_Impl : Migration(
    startVersion = 23,
    endVersion = 24
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    connection.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `ttsEngine` TEXT NOT NULL DEFAULT ''")
  }
}
