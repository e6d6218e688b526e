/*
 * Four outcomes of a data store read, each carrying what its case needs: a value, a cause, or
 * nothing for Unset.
 */
package app.data

/** The state of a data store read, as ModeMappingCollector's data-store mode receives it. */
sealed class DataStoreResult {
    class Success(val value: Any?) : DataStoreResult()
    class Failure(val cause: Throwable) : DataStoreResult()
    class Dropped(val cause: Throwable) : DataStoreResult()
    object Unset : DataStoreResult()
}
