/*
 * Binds a GameEntity to an INSERT OR REPLACE statement on the GameEntity table, so Room's
 * EntityInsertionAdapter can insert games. The created date becomes a long through Types, and the
 * three ball lists become strings through DBUtils.BallTypeConverter. Values are bound in the same
 * order as the column list.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.fenrero.bingocaller.data.repository.Types;
import net.fenrero.bingocaller.data.repository.db.DBUtils;
import net.fenrero.bingocaller.data.repository.db.GameEntity;


public final class GameEntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public GameEntityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL for a gameid of 0. A nonzero id such as 5 is written as given
        // and, through OR REPLACE, replaces any row that clashes with it on a unique key.
        return "INSERT OR REPLACE INTO `GameEntity` (`gameid`,`game_created_time`," +
                "`ballCount`,`calledBalls`,`uncalledBalls`,`excluded`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        GameEntity game = (GameEntity) value;

        statement.bindLong(1, game.getGameid());
        Types dateConverter = Types.INSTANCE;
        Long dateTimestamp = dateConverter.fromDate(game.getCreatedAt());
        // A null date from Types is written as SQL NULL instead of being passed to bindLong.
        if (dateTimestamp == null) statement.bindNull(2);
        else statement.bindLong(2, dateTimestamp);

        statement.bindLong(3, game.getBallCount());

        DBUtils.BallTypeConverter ballConverter = DBUtils.BallTypeConverter.INSTANCE;
        statement.bindString(4, ballConverter.intListToString(game.getCalledBalls()));
        statement.bindString(5, ballConverter.intListToString(game.getUncalledBalls()));
        statement.bindString(6, ballConverter.intListToString(game.getExcluded()));
    }
}
