/*
 * Executes one of the DAO's shared write statements inside a database transaction and returns
 * Unit.INSTANCE. Each variant acquires its statement from the DAO and binds its argument, if it
 * has one. It then runs executeUpdateDelete between beginTransaction and endTransaction. The
 * statement is handed back in an outer finally, so it is returned even when the transaction fails.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateStatementCallable implements Callable<Object> {
    // Selects which shared statement this callable executes
    public final int variant;
    public final BingoDaoImpl dao;

    public UpdateStatementCallable(BingoDaoImpl dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                RoomDatabase connection = this.dao.database;
                SupportSQLiteStatement st = this.dao.updateCastSpeakNumbers.acquire();
                // Binds 1 to the statement's first placeholder before the transaction starts.
                st.bindLong(1, 1);
                try {
                    // The transaction is marked successful only after the update runs.
                    // endTransaction then commits on success and rolls back if executeUpdateDelete
                    // throws.
                    connection.beginTransaction();
                    try {
                        st.executeUpdateDelete();
                        connection.setTransactionSuccessful();
                        Unit unit2 = Unit.INSTANCE;
                        return unit2;
                    } finally {
                        connection.endTransaction();
                    }
                } finally {
                    this.dao.updateCastSpeakNumbers.release(st);
                }
            case 1:
                RoomDatabase connection2 = this.dao.database;
                SupportSQLiteStatement st2 = this.dao.updateAdFree.acquire();
                // Same sequence as variant 0 on another shared statement, with 0 bound to its
                // first placeholder.
                st2.bindLong(1, 0);
                try {
                    connection2.beginTransaction();
                    try {
                        st2.executeUpdateDelete();
                        connection2.setTransactionSuccessful();
                        Unit unit3 = Unit.INSTANCE;
                        return unit3;
                    } finally {
                        connection2.endTransaction();
                    }
                } finally {
                    this.dao.updateAdFree.release(st2);
                }
            default:
                RoomDatabase connection3 = this.dao.database;
                // Any variant other than 0 or 1 runs this statement with no argument bound.
                SupportSQLiteStatement st3 = this.dao.settingsDeleteAdapter.acquire();
                try {
                    connection3.beginTransaction();
                    try {
                        st3.executeUpdateDelete();
                        connection3.setTransactionSuccessful();
                        Unit unit4 = Unit.INSTANCE;
                        return unit4;
                    } finally {
                        connection3.endTransaction();
                    }
                } finally {
                    this.dao.settingsDeleteAdapter.release(st3);
                }
        }
    }
}
