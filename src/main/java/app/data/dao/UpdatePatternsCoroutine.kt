package app.data.dao

/**
 * Applies a pattern update through the DAO.
 */
class UpdatePatternsCoroutine(
    private val repository: GameRepository,
    private val version: Int,
    private val deleted: List<Int>,
    private val inserted: List<Int>
) {
    suspend fun run() {
        // Deletions, insertions and the new version go to the DAO in a single call.
        repository.dao.updatePatterns(deleted, inserted, version)
    }
}
