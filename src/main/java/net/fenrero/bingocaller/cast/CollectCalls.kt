/*
 * Passes each value from the timer's call flow to call, suspending for as long as collection runs.
 */
package net.fenrero.bingocaller.cast

suspend fun CastRemoteTimer.collectCalls() {
    timer.callFlow.collect { call(it) }
}
