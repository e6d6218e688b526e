/*
 * Runs one Room write against a BingoDaoImpl's database when call() is invoked, chosen by the kind
 * passed to the constructor. Kinds 0, 1, 6 and 7 insert entities through the DAO's insertion
 * adapters. Kinds 2 to 5 run one of the DAO's shared update statements with a single bound
 * parameter. Every branch wraps its write in a transaction that is marked successful only after
 * the write returns, so an exception reaches endTransaction without that mark and the work is
 * rolled back. Kind 6 returns the new row id, the other write kinds return Unit.INSTANCE, and any
 * other kind throws IllegalArgumentException.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.fenrero.bingocaller.data.CallByBoardMethod;
import net.fenrero.bingocaller.data.StatusTextType;

import net.fenrero.bingocaller.data.repository.Types;
import net.fenrero.bingocaller.data.repository.db.GameEntity;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Dispatches on kind. Kinds 0–7 are DAO writes on a BingoDaoImpl owner. Kind 8, and any unknown
 * kind, is a billing request. Returns Unit.INSTANCE, an inserted row id, or null.
 */
public final class DaoCallable implements Callable {
    /**
     * Selects the branch in call(). It is fixed at construction, so one instance always performs
     * the same write.
     */
    public final int kind;
    /**
     * Held as Object, but the constructor only accepts a BingoDaoImpl, and every branch casts it
     * back to that type.
     */
    public final Object owner;
    /**
     * Payload for the write; its expected type depends on kind (a GameEntity for 0, an ArrayList
     * for 1, a String for 5, and so on), and a mismatch throws ClassCastException inside the
     * branch.
     */
    public final Object argument;

    public DaoCallable(BingoDaoImpl dao, Object argument, int kind) {
        this.kind = kind;
        this.owner = dao;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final RoomDatabase database = dao.database;
                // The transaction is begun before the insert and ended in finally, so a failed
                // insert is rolled back instead of leaving the transaction open.
                database.beginTransaction();
                try {
                    dao.gameEntityAdapter.insert((GameEntity) argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
            case 1: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    final SettingsEntityAdapter ballEntityAdapter = dao.ballEntityAdapter;
                    Iterable collection = (ArrayList) argument;
                    final SupportSQLiteStatement statement;
                    // One compiled statement is acquired and rebound for each element, so the
                    // whole list goes in under a single transaction: every row commits, or, if any
                    // insert throws, none do. An empty list inserts nothing but still commits and
                    // returns Unit.
                    statement = ballEntityAdapter.acquire();
                    try {
                        for (Object value : collection) {
                            ballEntityAdapter.bind(statement, value);
                            statement.executeInsert();
                        }
                    } finally {
                        // Released before the transaction ends, even on failure, so the adapter
                        // can hand the same statement out again.
                        ballEntityAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final SharedSQLiteStatement settingsQuery = dao.settingsQuery;
                final RoomDatabase database = dao.database;
                final SupportSQLiteStatement statement;
                // The parameter is bound before the transaction begins, and the shared statement
                // is released in the outer finally, after the transaction has ended.
                statement = settingsQuery.acquire();
                // The CallByBoardMethod is stored as the long produced by Types and bound to
                // placeholder 1.
                statement.bindLong(1, Types.INSTANCE.fromCallByBoardMethod((CallByBoardMethod) argument));
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    settingsQuery.release(statement);
                }
            }
            case 3: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final SharedSQLiteStatement updateUncalledBalls = dao.updateUncalledBalls;
                final RoomDatabase database = dao.database;
                final SupportSQLiteStatement statement;
                statement = updateUncalledBalls.acquire();
                // Same shape as kind 2: the argument is converted by Types.fromPatternSortMethod
                // and bound as parameter 1 of the DAO's updateUncalledBalls statement.
                statement.bindLong(1, Types.INSTANCE.fromPatternSortMethod((SortMethod) argument));
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateUncalledBalls.release(statement);
                }
            }
            case 4: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final SharedSQLiteStatement updateGameTime = dao.updateGameTime;
                final RoomDatabase database = dao.database;
                final SupportSQLiteStatement statement;
                statement = updateGameTime.acquire();
                // The StatusTextType argument is converted to a long by Types before it is bound
                // as parameter 1.
                statement.bindLong(1, Types.INSTANCE.fromStatusTextType((StatusTextType) argument));
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateGameTime.release(statement);
                }
            }
            case 5: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final SharedSQLiteStatement updateTtsLangCasting = dao.updateTtsLangCasting;
                final RoomDatabase database = dao.database;
                final SupportSQLiteStatement statement;
                statement = updateTtsLangCasting.acquire();
                // The String argument is bound as text directly; unlike kinds 2 to 4, nothing goes
                // through Types.
                statement.bindString(1, (String) argument);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateTtsLangCasting.release(statement);
                }
            }
            case 6: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    final SettingsEntityAdapter settingsEntityAdapter = dao.settingsEntityAdapter;
                    final PatternEntity patternEntity = (PatternEntity) argument;
                    final SupportSQLiteStatement statement = settingsEntityAdapter.acquire();
                    long rowId;
                    try {
                        settingsEntityAdapter.bind(statement, patternEntity);
                        // executeInsert returns the new row's id. It is kept in rowId so it can be
                        // returned after the statement is released and the transaction is marked
                        // successful, and the Object return type boxes it to a Long.
                        rowId = statement.executeInsert();
                    } finally {
                        settingsEntityAdapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
            case 7: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    dao.shortcutEntityAdapter.insert((SettingsEntity) argument);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default:
                // Any kind outside 0 to 7 ends here, with the kind in the exception message.
                throw new IllegalArgumentException("No dao write " + this.kind);
        }
    }
}
