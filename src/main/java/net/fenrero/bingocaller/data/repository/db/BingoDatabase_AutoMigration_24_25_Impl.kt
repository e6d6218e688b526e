/*
 * Moves the schema from version 24 to 25 by adding three non-null columns to the game table; each
 * has a default so existing rows stay valid.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_24_25_Impl : Migration(
    startVersion = 24,
    endVersion = 25
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    connection.execSQL("ALTER TABLE `GameEntity` ADD COLUMN `cloudId` TEXT NOT NULL DEFAULT ''")
    // Existing games get 0 in both integer columns, and an empty cloudId.
    connection.execSQL("ALTER TABLE `GameEntity` ADD COLUMN `last_call_time` INTEGER NOT NULL DEFAULT 0")
    connection.execSQL(        "ALTER TABLE `GameEntity` ADD COLUMN `readOnly` INTEGER NOT NULL DEFAULT 0")
  }
}
