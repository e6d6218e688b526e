/*
 * The suspend and Flow API for patterns and game balls, so every call is made from a coroutine.
 * Pattern reads return null rather than throwing when nothing matches. observeCurrentPattern keeps
 * emitting as the table changes, and updateLastUsed controls which pattern it reports.
 */
package app.data.dao

import kotlinx.coroutines.flow.Flow
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import java.util.Date

/**
 * Data access of the bingo database (implemented by BingoDaoImpl).
 */
interface BingoDao {
    /** The current pattern, emitted again whenever the pattern table changes; null when none is current. */
    fun observeCurrentPattern(): Flow<PatternEntity?>

    /** Makes the pattern [patternId] the only current one and stamps its last use; -1 clears the current pattern. */
    suspend fun updateLastUsed(patternId: Long, lastUsed: Date)

    /** Inserts (or replaces, by id) a pattern and returns its row id. */
    suspend fun export(pattern: PatternEntity): Long

    /** The pattern with this id, or null when there is none. */
    suspend fun getPattern(patternId: Long): PatternEntity?

    suspend fun getEnabledPatterns(): List<PatternEntity>

    /**
     * Unlike export, this returns no row ids.
     */
    suspend fun insertPatterns(patterns: List<PatternEntity>)

    /** Writes a game's called and uncalled balls. */
    suspend fun updatePatterns(calledBalls: List<Int>, uncalledBalls: List<Int>, gameId: Int)
}
