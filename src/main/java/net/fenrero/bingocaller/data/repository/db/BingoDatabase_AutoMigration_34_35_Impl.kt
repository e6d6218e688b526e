/*
 * Moves the schema from version 34 to 35 by rebuilding the settings table rather than altering it
 * in place. A replacement table is created with the full column set and its defaults, every row is
 * copied into it, the old table is dropped and the replacement takes its name. The four statements
 * depend on that order: the copy needs both tables present, and the rename needs the original name
 * free.
 */
package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress(names = ["FunctionName", "ClassName"])
internal class BingoDatabase_AutoMigration_34_35_Impl : Migration(
    startVersion = 34,
    endVersion = 35
) {
  override fun migrate(connection: SupportSQLiteDatabase) {
    // Declares the final shape of the settings table. Columns named in the copy below are filled
    // from the old rows, so their DEFAULT clauses apply only to later inserts that leave those
    // columns out.
    connection.execSQL(        "CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL DEFAULT 1, `speakLetters` INTEGER NOT NULL DEFAULT 1, `castSpeakNumbers` INTEGER NOT NULL DEFAULT 1, `castSpeakLetters` INTEGER NOT NULL DEFAULT 1, `ttsLang` TEXT NOT NULL DEFAULT '', `repeatCalls` INTEGER NOT NULL DEFAULT 1, `repeatCallsCasting` INTEGER NOT NULL DEFAULT 1, `enunciate` INTEGER NOT NULL DEFAULT 0, `enunciateCasting` INTEGER NOT NULL DEFAULT 0, `bingoLingo` INTEGER NOT NULL DEFAULT 0, `bingoLingoCasting` INTEGER NOT NULL DEFAULT 0, `autoMode` INTEGER NOT NULL DEFAULT 1, `keepScreenOn` INTEGER NOT NULL DEFAULT 0, `autoSeconds` INTEGER NOT NULL DEFAULT 10, `popupDuration` INTEGER NOT NULL DEFAULT 4, `ballCount` INTEGER NOT NULL DEFAULT 75, `smallText` INTEGER NOT NULL DEFAULT 0, `adfree` INTEGER NOT NULL DEFAULT 0, `callOrder` INTEGER NOT NULL DEFAULT 0, `newSettings` INTEGER NOT NULL DEFAULT 0, `hasPattern` INTEGER NOT NULL DEFAULT 0, `patternSort` INTEGER NOT NULL DEFAULT 1, `provideDebugData` INTEGER NOT NULL DEFAULT 0, `showPopup` INTEGER NOT NULL DEFAULT 1, `castShowPopup` INTEGER NOT NULL DEFAULT 1, `castPopupDuration` INTEGER NOT NULL DEFAULT 4, `speechRate` REAL NOT NULL DEFAULT 1.0, `newGameConfetti` INTEGER NOT NULL DEFAULT 1, `showPatternButton` INTEGER NOT NULL DEFAULT 1, `uid` TEXT NOT NULL DEFAULT '', `showBingoLingo` INTEGER NOT NULL DEFAULT 1, `onboarded` INTEGER NOT NULL DEFAULT 0, `statusTextType` INTEGER NOT NULL DEFAULT 1, `expandedCallButton` INTEGER NOT NULL DEFAULT 0, `callByBoardMethod` INTEGER NOT NULL DEFAULT 2, `callByBoardConfirm` INTEGER NOT NULL DEFAULT 1, `reverseCallAvailable` INTEGER NOT NULL DEFAULT 0, `reverseAllNumbers` INTEGER NOT NULL DEFAULT 0, `ttsEngine` TEXT NOT NULL DEFAULT '', `ballColors` TEXT NOT NULL DEFAULT '', `callOnStart` INTEGER NOT NULL DEFAULT 0, `autoStart` INTEGER NOT NULL DEFAULT 0, `ttsLangCasting` TEXT NOT NULL DEFAULT '', `voice` TEXT NOT NULL DEFAULT '', `castSpeechRate` REAL NOT NULL DEFAULT 1.0, `voiceType` INTEGER NOT NULL DEFAULT 1, `appTheme` INTEGER NOT NULL DEFAULT 0, `confirmNewGame` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))"
    )
    // Values are matched by position, so the INSERT and SELECT lists must stay in the same order,
    // and each selected name must already exist in the old table or the statement fails. Values
    // carry over unchanged: a stored autoSeconds of 15 stays 15 rather than taking the new default
    // of 10.
    connection.execSQL(        "INSERT INTO `_new_SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,`provideDebugData`,`showPopup`,`castShowPopup`,`castPopupDuration`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`,`onboarded`,`statusTextType`,`expandedCallButton`,`callByBoardMethod`,`callByBoardConfirm`,`reverseCallAvailable`,`reverseAllNumbers`,`ttsEngine`,`ballColors`,`callOnStart`,`autoStart`,`ttsLangCasting`,`voice`,`castSpeechRate`,`voiceType`,`appTheme`,`confirmNewGame`) SELECT `id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,`provideDebugData`,`showPopup`,`castShowPopup`,`castPopupDuration`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`,`onboarded`,`statusTextType`,`expandedCallButton`,`callByBoardMethod`,`callByBoardConfirm`,`reverseCallAvailable`,`reverseAllNumbers`,`ttsEngine`,`ballColors`,`callOnStart`,`autoStart`,`ttsLangCasting`,`voice`,`castSpeechRate`,`voiceType`,`appTheme`,`confirmNewGame` FROM `SettingsEntity`"
    )
    // Runs only after the copy, when the data already lives in the replacement table; dropping
    // first would lose every stored setting.
    connection.execSQL("DROP TABLE `SettingsEntity`")
    // Gives the rebuilt table the original name, so queries against SettingsEntity reach it.
    connection.execSQL("ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`")
  }
}
