package net.fenrero.bingocaller.data.repository.db

import androidx.room.v0_2
import c8.Migration
import i8.SQLiteConnection

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_30_31_Impl : Migration(
    startVersion = 30,
    endVersion = 31
) {
  override fun migrate(connection: SQLiteConnection) {
    v0_2.x(connection, "ALTER TABLE `SettingsEntity` ADD COLUMN `voice` TEXT NOT NULL DEFAULT ''")
    // IF NOT EXISTS keeps this step from failing when the table is already there. voiceId is the
    // primary key, so each voice has only one row.
    v0_2.x(connection,
        "CREATE TABLE IF NOT EXISTS `VoicePackEntity` (`voiceId` TEXT NOT NULL, `languageTag` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `name` TEXT NOT NULL, `autoUpdate` INTEGER NOT NULL, PRIMARY KEY(`voiceId`))"
    )
  }
}
