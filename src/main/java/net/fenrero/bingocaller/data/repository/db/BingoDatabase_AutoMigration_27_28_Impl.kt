package net.fenrero.bingocaller.data.repository.db

import androidx.room.v0_2
import c8.Migration
import i8.SQLiteConnection

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_27_28_Impl : Migration(
    startVersion = 27,
    endVersion = 28
) {
  /**
   * Stored games get an empty shortCode, since a NOT NULL column needs a default.
   */
  override fun migrate(connection: SQLiteConnection) {
    v0_2.x(connection, "ALTER TABLE `GameEntity` ADD COLUMN `shortCode` TEXT NOT NULL DEFAULT ''")
  }
}
