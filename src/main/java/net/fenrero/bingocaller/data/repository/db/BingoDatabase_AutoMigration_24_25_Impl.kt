package net.fenrero.bingocaller.data.repository.db

import androidx.room.v0_2
import c8.Migration
import i8.SQLiteConnection

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_24_25_Impl : Migration(
    startVersion = 24,
    endVersion = 25
) {
  /**
   * Games already stored get an empty cloudId, a last_call_time of 0 and a readOnly of 0.
   */
  override fun migrate(connection: SQLiteConnection) {
    v0_2.x(connection, "ALTER TABLE `GameEntity` ADD COLUMN `cloudId` TEXT NOT NULL DEFAULT ''")
    v0_2.x(connection, "ALTER TABLE `GameEntity` ADD COLUMN `last_call_time` INTEGER NOT NULL DEFAULT 0")
    // Each column needs its own statement, because SQLite's ADD COLUMN takes one column at a time.
    v0_2.x(connection,
        "ALTER TABLE `GameEntity` ADD COLUMN `readOnly` INTEGER NOT NULL DEFAULT 0")
  }
}
