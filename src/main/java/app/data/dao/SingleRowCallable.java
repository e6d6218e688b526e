/*
 * Runs a prepared Room query each time call() is invoked and returns at most one value built from
 * the first result row. Variant 0 returns a PatternEntity, variant 1 a SettingsEntity, and any
 * other variant a Boolean taken from the first column. Each path closes its cursor in a finally
 * block. Only the Boolean path releases the query inside call(); variants 0 and 1 keep it and
 * release it in finalize(), which for other variants just defers to the superclass.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.concurrent.Callable;

import net.fenrero.bingocaller.data.repository.Types;
import net.fenrero.bingocaller.data.repository.db.BingoDatabase_Impl;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

public final class SingleRowCallable implements Callable<Object> {
    // Selects which query result this callable reads
    public final int variant;
    public final BingoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SingleRowCallable(BingoDaoImpl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                PatternEntity patternEntity = null;
                // Columns are read by position in PatternEntity constructor order. No row returns
                // null, and a NULL in column 2 or 3 throws IllegalStateException.
                Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        Long patternId = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
                        boolean current = cursor.getInt(1) != 0;
                        Date date = Types.INSTANCE.toDate(cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2)));
                        if (date != null) {
                            Long lastUsed = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                            Date date2 = Types.INSTANCE.toDate(lastUsed);
                            if (date2 != null) {
                                patternEntity = new PatternEntity(patternId, current, date, date2, cursor.getString(4), cursor.getString(5), cursor.getInt(6) != 0, cursor.getString(7), cursor.getInt(8) != 0, cursor.getInt(9) != 0, cursor.getString(10));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return patternEntity;
                } finally {
                    cursor.close();
                }
            case 1:
                SettingsEntity settingsEntity = null;
                Cursor cursor2 = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // Maps the first row's columns 0 to 39 by position into the SettingsEntity
                    // constructor. Ints become booleans when nonzero, and columns 24, 35 and 37 go
                    // through Types converters. Column 29 is read as a double. The query's column
                    // order must match the constructor exactly.
                    if (cursor2.moveToFirst()) {
                        settingsEntity = new SettingsEntity(cursor2.getInt(0), cursor2.getInt(1) != 0, cursor2.getInt(2) != 0, cursor2.getInt(3) != 0, cursor2.getInt(4) != 0, cursor2.getInt(5) != 0, cursor2.getString(6), cursor2.getString(7), cursor2.getInt(8) != 0, cursor2.getInt(9) != 0, cursor2.getInt(10) != 0, cursor2.getInt(11) != 0, cursor2.getInt(12) != 0, cursor2.getInt(13) != 0, cursor2.getInt(14) != 0, cursor2.getInt(15) != 0, cursor2.getInt(16), cursor2.getInt(17), cursor2.getInt(18), cursor2.getInt(19) != 0, cursor2.getInt(20) != 0, cursor2.getInt(21), cursor2.getInt(22) != 0, cursor2.getInt(23) != 0, Types.INSTANCE.toPatternSortMethod(cursor2.getInt(24)), cursor2.getInt(25) != 0, cursor2.getInt(26) != 0, cursor2.getInt(27) != 0, cursor2.getInt(28), cursor2.getDouble(29), cursor2.getInt(30) != 0, cursor2.getInt(31) != 0, cursor2.getString(32), cursor2.getInt(33) != 0, cursor2.getInt(34) != 0, Types.INSTANCE.toStatusTextType(cursor2.getInt(35)), cursor2.getInt(36) != 0, Types.INSTANCE.toCallByBoardMethod(cursor2.getInt(37)), cursor2.getInt(38) != 0, cursor2.getInt(39) != 0);
                    }
                    // Null when the query returns no row.
                    return settingsEntity;
                } finally {
                    cursor2.close();
                }
            default:
                BingoDatabase_Impl database = this.dao.database;
                RoomSQLiteQuery query = this.statement;
                Cursor cursor3 = DBUtil.query(database, query, false, null);
                try {
                    // True only when a row exists and its first column is nonzero. A first value
                    // of 3 gives true, 0 gives false, and an empty result also gives false.
                    return cursor3.moveToFirst() && cursor3.getInt(0) != 0;
                } finally {
                    cursor3.close();
                    // Handed back to Room's pool right after use, unlike variants 0 and 1.
                    query.release();
                }
        }
    }

    // Variants that keep their query open after call() release it here
    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
