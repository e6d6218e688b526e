/*
 * Streams the enabled patterns into the view model's patternsFlow, in the order that the given
 * SortMethod picks. The sort chooses a Room query, which is wrapped in a RowListCallable and
 * turned into a flow that runs the query again whenever the patternentity table changes. Each
 * resulting list is collected directly into patternsFlow, so run suspends for as long as that
 * observation lasts.
 */
package app.patterns

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.BingoDaoImpl
import app.data.dao.SortMethod
import app.data.dao.RowListCallable
import kotlinx.coroutines.CoroutineScope

class PatternSortQuery(
    private val viewModel: PatternSelectorViewModel,
    private val sort: SortMethod
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repo = viewModel.patternRepository
        // The cast requires the repository's DAO to be BingoDaoImpl; any other implementation
        // throws ClassCastException here.
        val dao = repo._dao as BingoDaoImpl
        
        // All three queries select the same eleven columns and keep only rows where enabled = 1.
        // They differ only in ORDER BY: NONE sorts by name from A to Z, ASC puts the largest
        // lastUsed first, and DESC puts the smallest first.
        val sql = when (sort) {
            SortMethod.NONE -> "SELECT `patternentity`.`patternid` AS `patternid`, `patternentity`.`current` AS `current`, `patternentity`.`pattern_created_time` AS `pattern_created_time`, `patternentity`.`lastUsed` AS `lastUsed`, `patternentity`.`name` AS `name`, `patternentity`.`description` AS `description`, `patternentity`.`enabled` AS `enabled`, `patternentity`.`states` AS `states`, `patternentity`.`excludeBalls` AS `excludeBalls`, `patternentity`.`freeSpace` AS `freeSpace`, `patternentity`.`patternUUID` AS `patternUUID` FROM patternentity WHERE enabled = 1 ORDER BY name ASC"
            SortMethod.ASC -> "SELECT `patternentity`.`patternid` AS `patternid`, `patternentity`.`current` AS `current`, `patternentity`.`pattern_created_time` AS `pattern_created_time`, `patternentity`.`lastUsed` AS `lastUsed`, `patternentity`.`name` AS `name`, `patternentity`.`description` AS `description`, `patternentity`.`enabled` AS `enabled`, `patternentity`.`states` AS `states`, `patternentity`.`excludeBalls` AS `excludeBalls`, `patternentity`.`freeSpace` AS `freeSpace`, `patternentity`.`patternUUID` AS `patternUUID` FROM patternentity WHERE enabled = 1 ORDER BY lastUsed DESC"
            SortMethod.DESC -> "SELECT `patternentity`.`patternid` AS `patternid`, `patternentity`.`current` AS `current`, `patternentity`.`pattern_created_time` AS `pattern_created_time`, `patternentity`.`lastUsed` AS `lastUsed`, `patternentity`.`name` AS `name`, `patternentity`.`description` AS `description`, `patternentity`.`enabled` AS `enabled`, `patternentity`.`states` AS `states`, `patternentity`.`excludeBalls` AS `excludeBalls`, `patternentity`.`freeSpace` AS `freeSpace`, `patternentity`.`patternUUID` AS `patternUUID` FROM patternentity WHERE enabled = 1 ORDER BY lastUsed ASC"
        }
        
        // The second argument is the number of bind parameters; none of the queries has a
        // placeholder.
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val result = when (sort) {
            SortMethod.NONE -> {
                val callable = RowListCallable(dao, statement, 3)
                // false runs the query outside a transaction. Naming patternentity in the table
                // array makes any write to that table trigger a new query and a fresh list.
                CoroutinesRoom.createFlow(dao._db, false, arrayOf("patternentity"), callable)
            }
            SortMethod.ASC -> {
                val callable = RowListCallable(dao, statement, 4)
                CoroutinesRoom.createFlow(dao._db, false, arrayOf("patternentity"), callable)
            }
            SortMethod.DESC -> {
                val callable = RowListCallable(dao, statement, 1)
                CoroutinesRoom.createFlow(dao._db, false, arrayOf("patternentity"), callable)
            }
        }
        result.collect(viewModel.patternsFlow)
    }
}
