/*
 * Reads one GameEntity from a prepared RoomSQLiteQuery when call() runs, or returns null when the
 * query yields no rows. Columns are read by fixed position 0 to 5, so the query must return them
 * in the order the GameEntity constructor takes them. The timestamp is converted with Types.toDate
 * and the lists with DBUtils.BallTypeConverter, the reverse of the conversions in
 * GameEntityInsertAdapter.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.fenrero.bingocaller.data.repository.Types;
import net.fenrero.bingocaller.data.repository.db.DBUtils;
import net.fenrero.bingocaller.data.repository.db.GameEntity;


public final class GameEntityLoader implements Callable {
    public final BingoDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public GameEntityLoader(BingoDaoImpl owner, RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(owner.database, statement, false, null);
        try {
            // Only the first row is used; any further rows are ignored.
            if (!cursor.moveToFirst()) {
                return null;
            }

            int valueGameId = cursor.getInt(0);

            Long dateTimestamp;
            if (cursor.isNull(1)) {
                dateTimestamp = null;
            } else {
                dateTimestamp = cursor.getLong(1);
            }
            Date createdAt = Types.INSTANCE.toDate(dateTimestamp);
            // A NULL created time is not accepted: the load fails with IllegalStateException
            // rather than building a game without a date.
            if (createdAt == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }

            int valueBallCount = cursor.getInt(2);

            String rawCalled = cursor.getString(3);
            List<Integer> valueCalledBalls = DBUtils.BallTypeConverter.INSTANCE.stringListToInt(rawCalled);

            String rawUncalled = cursor.getString(4);
            List<Integer> valueUncalledBalls = DBUtils.BallTypeConverter.INSTANCE.stringListToInt(rawUncalled);

            String rawExcluded = cursor.getString(5);
            List<Integer> valueExcluded = DBUtils.BallTypeConverter.INSTANCE.stringListToInt(rawExcluded);

            return new GameEntity(valueGameId, createdAt, valueBallCount, valueCalledBalls, valueUncalledBalls, valueExcluded);
        } finally {
            // Closing in finally frees the cursor on every exit, including the early null return
            // and the exception above.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only when the loader is garbage-collected, so call() can run
        // repeatedly on the same query until then.
        statement.release();
    }
}
