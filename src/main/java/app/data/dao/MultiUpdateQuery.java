/*
 * Supplies the SQL for a reusable Room SharedSQLiteStatement, picking one of twenty statements by
 * the variant given at construction. The variant is final, so each instance always compiles the
 * same query. Callers acquire the statement, bind the ? placeholders from left to right and
 * release it. The SettingsEntity updates have no WHERE clause, so they change every row of that
 * table.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiUpdateQuery extends SharedSQLiteStatement {
    public final int variant;
    public MultiUpdateQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            // Bind in order: calledBalls, uncalledBalls, then the gameid of the row to change.
            case 0: return "UPDATE GameEntity SET calledBalls = ?, uncalledBalls = ? WHERE gameid = ?";
            case 1: return "UPDATE GameEntity SET excluded = ? WHERE gameid = ?";
            case 2: return "UPDATE SettingsEntity SET callByBoardMethod = ?";
            case 3: return "UPDATE SettingsEntity SET callByBoardConfirm = ?";
            case 4: return "UPDATE SettingsEntity SET reverseCallAvailable = ?";
            // Takes three parameters: the pattern id, the same id again, then the new lastUsed
            // value. With 4, 4, t the row with patternid 4 becomes current with lastUsed t, and
            // every other row gets current 0 and keeps its lastUsed.
            case 5: return "UPDATE patternentity SET current = (CASE WHEN patternid = ? THEN 1 ELSE 0 END), " +
                    "lastUsed = (CASE WHEN patternid = ? THEN ? ELSE lastUsed END) ";
            case 6: return "UPDATE SettingsEntity SET enunciate = ?";
            case 7: return "UPDATE SettingsEntity SET provideDebugData = ?";
            // Variants 8, 11 and 18 have no placeholders and need nothing bound.
            case 8: return "UPDATE SettingsEntity SET onboarded = 1";
            case 9: return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 10: return "DELETE from WorkProgress where work_spec_id=?";
            case 11: return "DELETE FROM WorkProgress";
            case 12: return "DELETE FROM workspec WHERE id=?";
            case 13: return "UPDATE workspec SET output=? WHERE id=?";
            case 14: return "UPDATE workspec SET period_start_time=? WHERE id=?";
            case 15: return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 16: return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 17: return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 18: return "UPDATE workspec SET schedule_requested_at=-1" +
                    " WHERE state NOT IN (2, 3, 5)";
            // Any variant outside 0 to 18 lands here. It deletes workspec rows in states 2, 3 or 5
            // unless a dependency row names them as prerequisite of a work spec whose own state is
            // outside that set.
            default: return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 " +
                    "FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN" +
                    "         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
        }
    }
}
