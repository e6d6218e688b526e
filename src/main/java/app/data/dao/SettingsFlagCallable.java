/*
 * Runs one boolean settings update as a Callable. statement() maps the variant to one of the dao's
 * shared statements, call() turns the value into 1 or 0, and runUpdate binds and executes it in a
 * transaction. DaoIntCallable uses the same runUpdate, so both classes bind, run and release
 * statements the same way.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one boolean settings column; the variant picks the column. Variants as their callers
 * use them: 0 autoMode, 1 showBingoLingo, 2 callByBoardConfirm, 3 prefixBingo, 4 hasPattern,
 * 5 expandedCallButton, 6 keepScreenOn, 7 showPopup, 8 provideDebugData, 9 newGameConfetti,
 * 10 showPatternButton, 11 repeatCallsCasting, 14 castShowPopup, 15 castSpeakNumbers,
 * 16 reverseCallAvailable, 18 speakNumbers, 19 enunciateCasting, 20 repeatCalls, 21 enunciate,
 * 22 bingoLingo (the cast screen's switches share their view ids with the voice screen's repeat,
 * enunciate and speak-numbers switches).
 */
public final class SettingsFlagCallable implements Callable<Object> {
    public final BingoDaoImpl dao;
    public final boolean value;
    public final int variant;

    public SettingsFlagCallable(BingoDaoImpl dao, boolean value, int variant) {
        this.dao = dao;
        this.value = value;
        this.variant = variant;
    }

    public final SharedSQLiteStatement statement() {
        // Variants 12, 13, 17 and anything outside 0–22 throw IllegalArgumentException from
        // call(), before any statement is acquired.
        switch (variant) {
            case 0: return dao.updateSmallText;
            case 1: return dao.updateSpeakNumbers;
            case 2: return dao.shortcutQuery;
            case 3: return dao.updateSpeakLetters;
            case 4: return dao.updateCalledBalls;
            case 5: return dao.updateExcluded;
            case 6: return dao.updateBingoLingo;
            case 7: return dao.updateGameName;
            case 8: return dao.settingsUpsertAdapter;
            case 9: return dao.updateBallCount;
            case 10: return dao.updateCallOrder;
            case 11: return dao.updateRepeatCallsCasting;
            case 14: return dao.updateSettingsPrefix;
            case 15: return dao.updateTtsLang;
            case 16: return dao.patternQuery;
            case 18: return dao.updateCastSpeakLetters;
            case 19: return dao.updateEnunciate;
            case 20: return dao.updateRepeatCalls;
            case 21: return dao.updateEnunciateCalls;
            case 22: return dao.updateEnunciateCasting;
            default: throw new IllegalArgumentException("No settings flag " + variant);
        }
    }

    @Override
    public final Object call() {
        // true binds 1 and false binds 0, to the first parameter only.
        return runUpdate(dao, statement(), value ? 1 : 0, 1);
    }

    /** Binds value to the statement's first count parameters and runs it in a transaction. */
    static Object runUpdate(BingoDaoImpl dao, SharedSQLiteStatement query, long value, int count) {
        SupportSQLiteStatement statement = query.acquire();
        // The same value fills parameters 1 through count: count 2 with value 1 binds 1 twice, and
        // count 0 binds nothing.
        for (int i = 1; i <= count; i++) statement.bindLong(i, value);
        try {
            dao.database.beginTransaction();
            try {
                // If this throws, the transaction is never marked successful, so endTransaction
                // rolls back, and the statement still goes back to the query.
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                // Unit is returned so Kotlin callers of the Callable get Unit rather than null.
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }
    }
}
