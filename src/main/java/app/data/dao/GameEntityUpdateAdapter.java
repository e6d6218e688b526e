package app.data.dao;

import androidx.room.u_2;

public final class GameEntityUpdateAdapter extends androidx.room.k_2 {
    public GameEntityUpdateAdapter(u_2 database) {
        super(database);
    }
    @Override
    public final String b() {
        // gameid is bound twice: as the new value and, last, in the WHERE clause. OR ABORT stops
        // the statement on a constraint conflict.
        return "UPDATE OR ABORT `GameEntity`" +
                " SET `gameid` = ?,`game_created_time` = ?,`ballCount` = ?,`calledBalls` = ?," +
                "`uncalledBalls` = ?,`excluded` = ?" +
                " WHERE `gameid` = ?";
    }
}
