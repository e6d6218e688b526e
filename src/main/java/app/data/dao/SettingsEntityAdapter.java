/*
 * Supplies Room's insertion adapter with an INSERT statement and a binder for one of two entities,
 * chosen by variant at construction. Variants 0 and 1 share the PatternEntity column list and
 * binder, differing only in the conflict clause. Variant 2 writes every SettingsEntity column.
 * Room prepares the statement from createQuery and calls bind once per inserted object, so the
 * column order in createQuery and the parameter positions in bind must match one for one.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.fenrero.bingocaller.data.repository.Types;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

/**
 * Insert statements of the dao. Variant 0 inserts or replaces a pattern (by its id), variant 1
 * inserts new patterns, variant 2 inserts the settings row.
 */
public final class SettingsEntityAdapter extends EntityInsertionAdapter<Object> {
    public final int variant;

    /**
     * The variant is fixed for the adapter's life, so each kind of insert needs its own instance.
     */
    public SettingsEntityAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Any variant other than 0 and 1 yields the settings insert.
        switch (variant) {
            case 0:
            case 1:
                // OR REPLACE deletes a row with a conflicting key before inserting the new one. OR
                // ABORT instead fails the statement and leaves the existing row.
                return (variant == 0 ? "INSERT OR REPLACE" : "INSERT OR ABORT") + " INTO `PatternEntity` (`patternid`,`current`,"
                        + "`pattern_created_time`,`lastUsed`,`name`,`description`,`enabled`,`states`,`excludeBalls`,`freeSpace`,"
                        + "`patternUUID`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Forty columns and forty placeholders; adding a column means editing both and the
                // array in bind.
                return "INSERT OR ABORT INTO `SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`speakLetters`,"
                        + "`castSpeakNumbers`,`castSpeakLetters`,`ttsLang`,`ttsLangCasting`,`repeatCalls`,`repeatCallsCasting`,"
                        + "`enunciate`,`enunciateCasting`,`bingoLingo`,`bingoLingoCasting`,`autoMode`,`keepScreenOn`,`autoSeconds`,"
                        + "`popupDuration`,`ballCount`,`smallText`,`adfree`,`callOrder`,`newSettings`,`hasPattern`,`patternSort`,"
                        + "`provideDebugData`,`showPopup`,`castShowPopup`,`castPopupDuration`,`speechRate`,`newGameConfetti`,"
                        + "`showPatternButton`,`uid`,`showBingoLingo`,`onboarded`,`statusTextType`,`expandedCallButton`,"
                        + "`callByBoardMethod`,`callByBoardConfirm`,`reverseCallAvailable`) VALUES "
                        + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Every variant except 2 binds a PatternEntity.
        if (variant != 2) {
            PatternEntity p = (PatternEntity) value;
            // The id is a nullable box; null binds NULL instead of failing on unboxing.
            if (p.getPatternid() == null) statement.bindNull(1);
            else statement.bindLong(1, p.getPatternid());
            // Booleans are stored as 1 and 0.
            statement.bindLong(2, p.getCurrent() ? 1 : 0);
            // Both dates become longs through Types.fromDate.
            statement.bindLong(3, Types.INSTANCE.fromDate(p.getCreatedAt()));
            statement.bindLong(4, Types.INSTANCE.fromDate(p.getLastUsed()));
            statement.bindString(5, p.getName());
            statement.bindString(6, p.getDescription());
            statement.bindLong(7, p.getEnabled() ? 1 : 0);
            statement.bindString(8, p.getStates());
            statement.bindLong(9, p.getExcludeBalls() ? 1 : 0);
            statement.bindLong(10, p.getFreeSpace() ? 1 : 0);
            statement.bindString(11, p.getPatternUUID());
            return;
        }
        SettingsEntity s = (SettingsEntity) value;
        // Array index i is bound to parameter i + 1, matching the column list. Enum-like fields
        // pass through Types converters first, so only plain values reach the loop.
        Object[] columns = {s.getId(), s.getPrefixBingo(), s.getSpeakNumbers(), s.getSpeakLetters(),
                s.getCastSpeakNumbers(), s.getCastSpeakLetters(), s.getTtsLang(), s.getTtsLangCasting(), s.getRepeatCalls(),
                s.getRepeatCallsCasting(), s.getEnunciate(), s.getEnunciateCasting(), s.getBingoLingo(),
                s.getBingoLingoCasting(), s.getAutoMode(), s.getKeepScreenOn(), s.getAutoSeconds(), s.getPopupDuration(),
                s.getBallCount(), s.getSmallText(), s.getAdfree(), s.getCallOrder(), s.getNewSettings(), s.getHasPattern(),
                Types.INSTANCE.fromPatternSortMethod(s.getPatternSort()), s.getProvideDebugData(), s.getShowPopup(),
                s.getCastShowPopup(), s.getCastPopupDuration(), s.getSpeechRate(), s.getNewGameConfetti(),
                s.getShowPatternButton(), s.getUid(), s.getShowBingoLingo(), s.getOnboarded(),
                Types.INSTANCE.fromStatusTextType(s.getStatusTextType()), s.getExpandedCallButton(),
                Types.INSTANCE.fromCallByBoardMethod(s.getCallByBoardMethod()), s.getCallByBoardConfirm(),
                s.getReverseCallAvailable()};
        for (int i = 0; i < columns.length; i++) {
            Object column = columns[i];
            // Each value is bound by its runtime type. For example, index 20, getAdfree(), goes to
            // parameter 21, the adfree column, where true binds 1. Only Boolean, Integer, Double
            // and String are handled; any other type reaches the String cast and throws
            // ClassCastException.
            if (column instanceof Boolean) statement.bindLong(i + 1, ((Boolean) column) ? 1 : 0);
            else if (column instanceof Integer) statement.bindLong(i + 1, (Integer) column);
            else if (column instanceof Double) statement.bindDouble(i + 1, (Double) column);
            else statement.bindString(i + 1, (String) column);
        }
    }
}
