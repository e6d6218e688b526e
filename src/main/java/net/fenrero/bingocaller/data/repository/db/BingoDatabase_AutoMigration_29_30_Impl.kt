/*
 * Moves the schema from version 29 to 30 by adding a cast speech rate to settings.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_29_30_Impl : Migration(
    startVersion = 29,
    endVersion = 30
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    // A REAL column, and existing rows get 1.0 rather than 0.
    connection.execSQL(        "ALTER TABLE `SettingsEntity` ADD COLUMN `castSpeechRate` REAL NOT NULL DEFAULT 1.0")
  }
}
