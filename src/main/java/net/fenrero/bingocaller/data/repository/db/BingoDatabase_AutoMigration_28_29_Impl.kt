package net.fenrero.bingocaller.data.repository.db

import androidx.room.v0_2
import c8.Migration
import i8.SQLiteConnection

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_28_29_Impl : Migration(
    startVersion = 28,
    endVersion = 29
) {
  /**
   * There are two separate ALTER statements because SQLite adds one column per statement. Existing
   * rows get 0 in both.
   */
  override fun migrate(connection: SQLiteConnection) {
    v0_2.x(connection,
        "ALTER TABLE `SettingsEntity` ADD COLUMN `callOnStart` INTEGER NOT NULL DEFAULT 0")
    v0_2.x(connection,
        "ALTER TABLE `SettingsEntity` ADD COLUMN `autoStart` INTEGER NOT NULL DEFAULT 0")
  }
}
