/*
 * Stores a game's excluded-ball list as one converted string in a single UPDATE. The UPDATE runs
 * in its own transaction on the dao's shared statement, and the call returns Unit for Kotlin
 * callers.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import net.fenrero.bingocaller.data.repository.db.DBUtils;

/**
 * Writes the excluded balls of the game gameId (UPDATE GameEntity SET excluded = ? WHERE gameid = ?).
 */
public final class PatternsSaveCallable implements Callable<Object> {
    public final BingoDaoImpl dao;
    public final List<Integer> excluded;
    public final int gameId;

    public PatternsSaveCallable(BingoDaoImpl dao, List<Integer> excluded, int gameId) {
        this.dao = dao;
        this.excluded = excluded;
        this.gameId = gameId;
    }

    @Override
    public final Object call() {
        // The statement belongs to the dao and is reused; the outer finally returns it on every
        // path, including a failed update.
        SupportSQLiteStatement statement = dao.latestGameQuery.acquire();
        // The list becomes a single string through BallTypeConverter before binding.
        statement.bindString(1, DBUtils.BallTypeConverter.INSTANCE.intListToString(excluded));
        // gameId fills the second parameter, the one in the WHERE clause.
        statement.bindLong(2, gameId);
        try {
            dao.database.beginTransaction();
            try {
                // If the update throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the change back. A gameId with no row updates nothing and still commits.
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.latestGameQuery.release(statement);
        }
    }
}
