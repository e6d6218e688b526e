/*
 * Suspending extension whose only step is delegating to startObserving on the same
 * CastRemoteTimer.
 */
package net.fenrero.bingocaller.cast

suspend fun CastRemoteTimer.startObservingAll() {
    startObserving()
}
