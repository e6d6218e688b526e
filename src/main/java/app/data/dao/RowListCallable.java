/*
 * Runs a prepared Room query on the DAO's database and maps its rows into PatternEntity objects: a
 * list of every row for most variants, or only the first row for variant 2. The variant number
 * fixed at construction picks both the mapping path in call() and who releases the query. Variants
 * 0 and 2 release it at the end of call(). Variants 1, 3 and 4 keep it and release it only in
 * finalize(). Every path closes its cursor in a finally block, so an exception during mapping
 * never leaves the cursor open.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import net.fenrero.bingocaller.data.repository.Types;
import net.fenrero.bingocaller.data.repository.db.BingoDatabase_Impl;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;

public final class RowListCallable implements Callable<Object> {
    // Selects which pattern query this callable reads
    public final int variant;
    /**
     * DAO whose database field supplies the connection for every query this callable runs.
     */
    public final BingoDaoImpl dao;
    /**
     * Query with its arguments already bound; each run of call() reads it, and it is released
     * either at the end of call() or in finalize(), depending on variant.
     */
    public final RoomSQLiteQuery statement;

    public RowListCallable(BingoDaoImpl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The list paths read columns by fixed position. Column 0 is the nullable id and column 1 is a
     * flag where any nonzero int is true. Columns 2 and 3 are timestamps passed through
     * Types.INSTANCE.toDate, and columns 4 to 10 are the remaining PatternEntity fields in
     * constructor order. The query's SELECT must list its columns in exactly that order.
     */
    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                RoomSQLiteQuery statement = this.statement;
                // Opens the cursor without copying it and with no cancellation signal.
                Cursor query = DBUtil.query(this.dao.database, statement, false, null);
                try {
                    // Presizing from getCount() avoids regrowth; an empty result returns an empty
                    // list, never null.
                    ArrayList arr = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Checking isNull first keeps a NULL id as null instead of turning it into
                        // a number.
                        Long patternId = query.isNull(0) ? null : query.getLong(0);
                        boolean current = query.getInt(1) != 0;
                        // Both timestamps are required. If toDate yields null for column 2 or 3,
                        // an IllegalStateException aborts the whole read. For example, three rows
                        // where the second has a NULL in column 2 return no list at all, not one
                        // or two entities.
                        Date date = Types.INSTANCE.toDate(query.isNull(2) ? null : query.getLong(2));
                        if (date != null) {
                            Date date2 = Types.INSTANCE.toDate(query.isNull(3) ? null : query.getLong(3));
                            if (date2 != null) {
                                arr.add(new PatternEntity(patternId, current, date, date2, query.getString(4), query.getString(5), query.getInt(6) != 0, query.getString(7), query.getInt(8) != 0, query.getInt(9) != 0, query.getString(10)));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return arr;
                } finally {
                    // The cursor is closed before the query is handed back to Room's pool, and
                    // this runs on success and on exception alike.
                    query.close();
                    statement.release();
                }
            case 1:
                // Same positional mapping as variant 0, but the query is not released here;
                // finalize() does that.
                Cursor query2 = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    ArrayList arr2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        Long patternId = query2.isNull(0) ? null : query2.getLong(0);
                        boolean current = query2.getInt(1) != 0;
                        Date date3 = Types.INSTANCE.toDate(query2.isNull(2) ? null : query2.getLong(2));
                        if (date3 != null) {
                            Date date4 = Types.INSTANCE.toDate(query2.isNull(3) ? null : query2.getLong(3));
                            if (date4 != null) {
                                arr2.add(new PatternEntity(patternId, current, date3, date4, query2.getString(4), query2.getString(5), query2.getInt(6) != 0, query2.getString(7), query2.getInt(8) != 0, query2.getInt(9) != 0, query2.getString(10)));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return arr2;
                } finally {
                    query2.close();
                }
            case 2:
                PatternEntity patternEntity2 = null;
                BingoDatabase_Impl database = this.dao.database;
                RoomSQLiteQuery statement2 = this.statement;
                Cursor query3 = DBUtil.query(database, statement2, false, null);
                try {
                    // Columns are found by name here rather than position. getColumnIndexOrThrow
                    // throws if any named column is missing, before any row is read.
                    int patternIdColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "patternid");
                    int currentColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "current");
                    int createdTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "pattern_created_time");
                    int lastUsedColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "lastUsed");
                    int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "name");
                    int descriptionColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "description");
                    int enabledColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "enabled");
                    int statesColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "states");
                    int excludeBallsColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "excludeBalls");
                    int freeSpaceColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "freeSpace");
                    int patternUUIDColumnIndex = CursorUtil.getColumnIndexOrThrow(query3, "patternUUID");
                    // Only the first row is mapped and later rows are ignored; an empty result
                    // leaves the return value null.
                    if (query3.moveToFirst()) {
                        Long patternId = query3.isNull(patternIdColumnIndex) ? null : query3.getLong(patternIdColumnIndex);
                        boolean current = query3.getInt(currentColumnIndex) != 0;
                        Date date5 = Types.INSTANCE.toDate(query3.isNull(createdTimeColumnIndex) ? null : query3.getLong(createdTimeColumnIndex));
                        if (date5 != null) {
                            Date date6 = Types.INSTANCE.toDate(query3.isNull(lastUsedColumnIndex) ? null : query3.getLong(lastUsedColumnIndex));
                            if (date6 != null) {
                                patternEntity2 = new PatternEntity(patternId, current, date5, date6, query3.getString(nameColumnIndex), query3.getString(descriptionColumnIndex), query3.getInt(enabledColumnIndex) != 0, query3.getString(statesColumnIndex), query3.getInt(excludeBallsColumnIndex) != 0, query3.getInt(freeSpaceColumnIndex) != 0, query3.getString(patternUUIDColumnIndex));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return patternEntity2;
                } finally {
                    query3.close();
                    // Released right after use, like variant 0, so finalize() skips this variant.
                    statement2.release();
                }
            case 3:
                // Variant 3 repeats the positional list mapping and leaves the query for
                // finalize() to release.
                Cursor query4 = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    ArrayList arr3 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        Long patternId = query4.isNull(0) ? null : query4.getLong(0);
                        boolean current = query4.getInt(1) != 0;
                        Date date7 = Types.INSTANCE.toDate(query4.isNull(2) ? null : query4.getLong(2));
                        if (date7 != null) {
                            Date date8 = Types.INSTANCE.toDate(query4.isNull(3) ? null : query4.getLong(3));
                            if (date8 != null) {
                                arr3.add(new PatternEntity(patternId, current, date7, date8, query4.getString(4), query4.getString(5), query4.getInt(6) != 0, query4.getString(7), query4.getInt(8) != 0, query4.getInt(9) != 0, query4.getString(10)));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return arr3;
                } finally {
                    query4.close();
                }
            default:
                // Handles variant 4 and any other value with the same positional list mapping.
                // Only variant 4 has its query released in finalize().
                Cursor query5 = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    ArrayList arr4 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        Long patternId = query5.isNull(0) ? null : query5.getLong(0);
                        boolean current = query5.getInt(1) != 0;
                        Date date9 = Types.INSTANCE.toDate(query5.isNull(2) ? null : query5.getLong(2));
                        if (date9 != null) {
                            Date date10 = Types.INSTANCE.toDate(query5.isNull(3) ? null : query5.getLong(3));
                            if (date10 != null) {
                                arr4.add(new PatternEntity(patternId, current, date9, date10, query5.getString(4), query5.getString(5), query5.getInt(6) != 0, query5.getString(7), query5.getInt(8) != 0, query5.getInt(9) != 0, query5.getString(10)));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return arr4;
                } finally {
                    query5.close();
                }
        }
    }

    // Variants that keep their query open after call() release it here
    @Override
    public void finalize() throws Throwable {
        // Variants 1, 3 and 4 release their query and return without calling super.finalize().
        // Every other variant only defers to the superclass. For 1, 3 and 4, the release therefore
        // happens only when the garbage collector finalizes this object.
        switch (this.variant) {
            case 1:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            case 4:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
