package app.data.dao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import java.util.ArrayList
import java.util.Date

/**
 * Repository for patterns.
 *
 * @param _dao Access the DAO to get pattern data.
 *
 * @property enabledPatterns The current enabled pattern from the database, replayed to new collectors.
 *
 */
class PatternRepository(
    _dao: BingoDao
) {
    private val dao: BingoDao = _dao
    /**
     * With SupervisorJob, one failed child does not cancel the scope. This class never cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Collection starts at construction. A replay of one gives new collectors the latest pattern,
     * which may be null.
     */
    val enabledPatterns: SharedFlow<PatternEntity?> =
        dao.observeCurrentPattern()
            .shareIn(scope, SharingStarted.Eagerly, 1)

    /** The DAO, for callers that run their own queries on it. */
    val _dao: BingoDao get() = dao

    /** The pattern with this id, or null when there is none (-1 finds none). */
    suspend fun getPattern(patternId: Long): PatternEntity? = dao.getPattern(patternId)

    suspend fun updateLastUsed(patternID: Long) {
        dao.updateLastUsed(patternID, Date())
    }

    /**
     * Save a pattern in the database
     * @param pattern PatternEntity
     */
    suspend fun savePattern(pattern: PatternEntity) = dao.export(pattern)

    /**
     * Inserts the given patterns whose UUID is not among the enabled patterns yet.
     */
    suspend fun insert(patterns: List<PatternEntity>) {
        // Patterns duplicated within the argument itself are each inserted.
        val enabledUuids = dao.getEnabledPatterns().map { it.patternUUID }
        dao.insertPatterns(patterns.filter { !enabledUuids.contains(it.patternUUID) })
    }
}
