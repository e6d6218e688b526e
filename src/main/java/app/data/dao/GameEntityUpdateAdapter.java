/*
 * Binds a GameEntity to an UPDATE OR ABORT statement for Room's update adapter. The statement
 * rewrites every column of the GameEntity row whose gameid matches the game's own id.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import net.fenrero.bingocaller.data.repository.db.DBUtils;
import net.fenrero.bingocaller.data.repository.db.GameEntity;

public final class GameEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<GameEntity> {
    public GameEntityUpdateAdapter(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo the changes it made.
        return "UPDATE OR ABORT `GameEntity`" +
                " SET `gameid` = ?,`game_created_time` = ?,`ballCount` = ?,`calledBalls` = ?," +
                "`uncalledBalls` = ?,`excluded` = ?" +
                " WHERE `gameid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, GameEntity game) {
        DBUtils.BallTypeConverter balls = DBUtils.BallTypeConverter.INSTANCE;
        statement.bindLong(1, game.getGameid());
        // createdAt must not be null: getTime() is called on it directly, so a null date throws
        // NullPointerException rather than binding NULL.
        statement.bindLong(2, game.getCreatedAt().getTime());
        statement.bindLong(3, game.getBallCount());
        statement.bindString(4, balls.intListToString(game.getCalledBalls()));
        statement.bindString(5, balls.intListToString(game.getUncalledBalls()));
        statement.bindString(6, balls.intListToString(game.getExcluded()));
        // The gameid is bound twice, as the new value and in the WHERE clause, so the key never
        // changes; a game with id 3 rewrites only row 3.
        statement.bindLong(7, game.getGameid());
    }
}
