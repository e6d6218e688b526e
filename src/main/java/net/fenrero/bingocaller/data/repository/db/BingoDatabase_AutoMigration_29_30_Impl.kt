package net.fenrero.bingocaller.data.repository.db

import androidx.room.v0_2
import c8.Migration
import i8.SQLiteConnection

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_29_30_Impl : Migration(
    startVersion = 29,
    endVersion = 30
) {
  /**
   * The default of 1.0 gives existing settings the same castSpeechRate that speechRate defaults
   * to.
   */
  override fun migrate(connection: SQLiteConnection) {
    v0_2.x(connection,
        "ALTER TABLE `SettingsEntity` ADD COLUMN `castSpeechRate` REAL NOT NULL DEFAULT 1.0")
  }
}
