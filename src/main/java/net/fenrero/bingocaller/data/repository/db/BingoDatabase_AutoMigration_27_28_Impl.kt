/*
 * Moves the schema from version 27 to 28 by adding shortCode to the game table; existing games get
 * an empty string.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_27_28_Impl : Migration(
    startVersion = 27,
    endVersion = 28
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    connection.execSQL("ALTER TABLE `GameEntity` ADD COLUMN `shortCode` TEXT NOT NULL DEFAULT ''")
  }
}
