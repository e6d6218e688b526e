/*
 * Moves the schema from version 30 to 31 by adding a voice settings column and creating a table of
 * voice packs keyed by voiceId.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_30_31_Impl : Migration(
    startVersion = 30,
    endVersion = 31
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    connection.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN `voice` TEXT NOT NULL DEFAULT ''")
    // IF NOT EXISTS keeps this from failing when the table is already present; a second row with
    // the same voiceId is rejected by the primary key.
    connection.execSQL(        "CREATE TABLE IF NOT EXISTS `VoicePackEntity` (`voiceId` TEXT NOT NULL, `languageTag` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `name` TEXT NOT NULL, `autoUpdate` INTEGER NOT NULL, PRIMARY KEY(`voiceId`))"
    )
  }
}
