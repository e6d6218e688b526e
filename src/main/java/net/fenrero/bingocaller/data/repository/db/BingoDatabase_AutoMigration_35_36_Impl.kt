package net.fenrero.bingocaller.data.repository.db

import androidx.room.migration.Migration
import androidx.room.v0_2
import androidx.sqlite.SQLiteConnection

/**
 * Rebuilds SettingsEntity rather than altering it in place, because SQLite's ALTER TABLE cannot
 * change the NOT NULL or DEFAULT clause of an existing column. The four statements below must run
 * in this order.
 */
internal class BingoDatabase_AutoMigration_35_36_Impl : Migration(35, 36) {
    override fun migrate(connection: SQLiteConnection) {
        // The DEFAULT clauses only fill columns left out of later inserts, so copied rows keep
        // their stored values. id stays the primary key, so each settings row keeps its id.
        v0_2.x(connection, "CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL DEFAULT 1, `speakLetters` INTEGER NOT NULL DEFAULT 1, `castSpeakNumbers` INTEGER NOT NULL DEFAULT 1, `castSpeakLetters` INTEGER NOT NULL DEFAULT 1, `ttsLang` TEXT NOT NULL DEFAULT '', `repeatCalls` INTEGER NOT NULL DEFAULT 1, `repeatCallsCasting` INTEGER NOT NULL DEFAULT 1, `enunciate` INTEGER NOT NULL DEFAULT 0, `enunciateCasting` INTEGER NOT NULL DEFAULT 0, `bingoLingo` INTEGER NOT NULL DEFAULT 0, `bingoLingoCasting` INTEGER NOT NULL DEFAULT 0, `autoMode` INTEGER NOT NULL DEFAULT 1, `keepScreenOn` INTEGER NOT NULL DEFAULT 0, `autoSeconds` INTEGER NOT NULL DEFAULT 10, `popupDuration` INTEGER NOT NULL DEFAULT 4, `ballCount` INTEGER NOT NULL DEFAULT 75, `smallText` INTEGER NOT NULL DEFAULT 0, `adfree` INTEGER NOT NULL DEFAULT 0, `callOrder` INTEGER NOT NULL DEFAULT 0, `newSettings` INTEGER NOT NULL DEFAULT 0, `hasPattern` INTEGER NOT NULL DEFAULT 0, `patternSort` INTEGER NOT NULL DEFAULT 1, `provideDebugData` INTEGER NOT NULL DEFAULT 0, `showPopup` INTEGER NOT NULL DEFAULT 1, `castShowPopup` INTEGER NOT NULL DEFAULT 1, `castPopupDuration` INTEGER NOT NULL DEFAULT 4, `speechRate` REAL NOT NULL DEFAULT 1.0, `newGameConfetti` INTEGER NOT NULL DEFAULT 1, `showPatternButton` INTEGER NOT NULL DEFAULT 1, `uid` TEXT NOT NULL DEFAULT '', `showBingoLingo` INTEGER NOT NULL DEFAULT 0, `onboarded` INTEGER NOT NULL DEFAULT 0, `statusTextType` INTEGER NOT NULL DEFAULT 1, `expandedCallButton` INTEGER NOT NULL DEFAULT 0, `callByBoardMethod` INTEGER NOT NULL DEFAULT 2, `callByBoardConfirm` INTEGER NOT NULL DEFAULT 1, `reverseCallAvailable` INTEGER NOT NULL DEFAULT 0, `reverseAllNumbers` INTEGER NOT NULL DEFAULT 0, `ttsEngine` TEXT NOT NULL DEFAULT '', `ballColors` TEXT NOT NULL DEFAULT '', `callOnStart` INTEGER NOT NULL DEFAULT 0, `autoStart` INTEGER NOT NULL DEFAULT 0, `ttsLangCasting` TEXT NOT NULL DEFAULT '', `voice` TEXT NOT NULL DEFAULT '', `castSpeechRate` REAL NOT NULL DEFAULT 1.0, `voiceType` INTEGER NOT NULL DEFAULT 1, `appTheme` INTEGER NOT NULL DEFAULT 0, `confirmNewGame` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))")
        // Copies every row, naming each column on both sides so values match by name, not
        // position. Every listed column must already exist in the old table, or this statement
        // fails.
        v0_2.x(connection, "INSERT INTO `_new_SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,`provideDebugData`,`showPopup`,`castShowPopup`,`castPopupDuration`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`,`onboarded`,`statusTextType`,`expandedCallButton`,`callByBoardMethod`,`callByBoardConfirm`,`reverseCallAvailable`,`reverseAllNumbers`,`ttsEngine`,`ballColors`,`callOnStart`,`autoStart`,`ttsLangCasting`,`voice`,`castSpeechRate`,`voiceType`,`appTheme`,`confirmNewGame`) SELECT `id`,`prefixBingo`,`speakNumbers`,`speakLetters`,`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`repeatCalls`,`repeatCallsCasting`,`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,`provideDebugData`,`showPopup`,`castShowPopup`,`castPopupDuration`,`speechRate`,`newGameConfetti`,`showPatternButton`,`uid`,`showBingoLingo`,`onboarded`,`statusTextType`,`expandedCallButton`,`callByBoardMethod`,`callByBoardConfirm`,`reverseCallAvailable`,`reverseAllNumbers`,`ttsEngine`,`ballColors`,`callOnStart`,`autoStart`,`ttsLangCasting`,`voice`,`castSpeechRate`,`voiceType`,`appTheme`,`confirmNewGame` FROM `SettingsEntity`")
        // The old table is dropped only after the copy succeeds. It must be gone before the
        // rename, because its name is taken until then.
        v0_2.x(connection, "DROP TABLE `SettingsEntity`")
        v0_2.x(connection, "ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`")
    }
}
