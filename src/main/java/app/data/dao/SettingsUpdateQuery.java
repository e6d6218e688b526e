/*
 * Supplies single-column UPDATE statements on the SettingsEntity table to a Room
 * SharedSQLiteStatement, picked by the final variant given at construction. No statement has a
 * WHERE clause, so the bound value is written to every row. Most variants take one parameter;
 * variant 28 takes two.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SettingsUpdateQuery extends SharedSQLiteStatement {
    public final int variant;

    public SettingsUpdateQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Values 0 to 28 and 30 have their own case. Variant 29, and every other value, falls
        // through to the uid update in default.
        switch (variant) {
            case 0: return "UPDATE SettingsEntity SET newGameConfetti = ?";
            case 1: return "UPDATE SettingsEntity SET hasPattern = ?";
            case 2: return "UPDATE SettingsEntity SET patternSort = ?";
            case 3: return "UPDATE SettingsEntity SET expandedCallButton = ?";
            case 4: return "UPDATE SettingsEntity SET statusTextType = ?";
            case 5: return "UPDATE SettingsEntity SET speechRate = ?";
            case 6: return "UPDATE SettingsEntity SET showPopup = ?";
            case 7: return "UPDATE SettingsEntity SET castShowPopup = ?";
            case 8: return "UPDATE SettingsEntity SET showBingoLingo = ?";
            case 9: return "UPDATE SettingsEntity SET prefixBingo = ?";
            case 10: return "UPDATE SettingsEntity SET adfree = ?";
            case 11: return "UPDATE SettingsEntity SET speakNumbers = ?";
            case 12: return "UPDATE SettingsEntity SET castSpeakNumbers = ?";
            case 13: return "UPDATE SettingsEntity SET ttsLang = ?";
            case 14: return "UPDATE SettingsEntity SET ttsLangCasting = ?";
            case 15: return "UPDATE SettingsEntity SET repeatCalls = ?";
            case 16: return "UPDATE SettingsEntity SET repeatCallsCasting = ?";
            case 17: return "UPDATE SettingsEntity SET enunciateCasting = ?";
            case 18: return "UPDATE SettingsEntity SET bingoLingo = ?";
            case 19: return "UPDATE SettingsEntity SET bingoLingoCasting = ?";
            case 20: return "UPDATE SettingsEntity SET keepScreenOn = ?";
            case 21: return "UPDATE SettingsEntity SET callOrder = ?";
            case 22: return "UPDATE SettingsEntity SET autoSeconds = ?";
            case 23: return "UPDATE SettingsEntity SET popupDuration = ?";
            case 24: return "UPDATE SettingsEntity SET castPopupDuration = ?";
            case 25: return "UPDATE SettingsEntity SET autoMode = ?";
            case 26: return "UPDATE SettingsEntity SET newSettings = ?";
            case 27: return "UPDATE SettingsEntity SET showPatternButton = ?";
            // Bind the new ball count to both placeholders. SET expressions see the row's old
            // values, so with a stored ballcount of 75, binding 90 twice sets ballCount to 90 and
            // newSettings to 1, while binding 75 twice sets newSettings to 0.
            case 28: return "UPDATE SettingsEntity SET ballCount = ?, newSettings = (SELECT case when ? = ballcount then 0 else 1 end)";
            case 30: return "UPDATE SettingsEntity SET enunciate = ?";

            default: return "UPDATE SettingsEntity SET uid = ?";
        }
    }
}
