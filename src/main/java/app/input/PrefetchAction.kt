/*
 * Suspends on the owner's source prefetch and returns whatever it yields.
 */
package app.input

class PrefetchAction(val owner: EventDispatcher) {
    suspend fun prefetch() = owner.source.prefetch()
}
