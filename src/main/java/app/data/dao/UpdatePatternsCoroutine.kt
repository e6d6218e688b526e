package app.data.dao

import net.fenrero.bingocaller.data.repository.db.PatternEntity

/**
 * Applies a pattern update through the DAO.
 */
class UpdatePatternsCoroutine(
    private val repository: GameRepository,
    private val version: Int,
    private val deleted: List<PatternEntity>,
    private val inserted: List<PatternEntity>
) {
    suspend fun run() {
        // Deletions, insertions and the new version go to the DAO in a single call.
        repository.dao.updatePatterns(deleted, inserted, version)
    }
}
