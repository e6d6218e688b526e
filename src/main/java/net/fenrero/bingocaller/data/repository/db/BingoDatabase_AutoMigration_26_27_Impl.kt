package net.fenrero.bingocaller.data.repository.db

import androidx.room.v0_2
import c8.Migration
import i8.SQLiteConnection

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_26_27_Impl : Migration(
    startVersion = 26,
    endVersion = 27
) {
  /**
   * Existing settings rows get reverseAllNumbers set to 0 from the default.
   */
  override fun migrate(connection: SQLiteConnection) {
    v0_2.x(connection,
        "ALTER TABLE `SettingsEntity` ADD COLUMN `reverseAllNumbers` INTEGER NOT NULL DEFAULT 0")
  }
}
