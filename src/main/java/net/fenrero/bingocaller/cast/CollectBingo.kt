package net.fenrero.bingocaller.cast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Never returns normally: a shared flow never completes, only cancellation ends it.
 */
suspend fun CastRemoteTimer.collectBingo(scope: CoroutineScope) {
    // Share the bingo state in the given scope, replaying the latest value
    timer.bingoFlow.shareIn(scope, SharingStarted.Eagerly, 1).collect { bingo(it) }
}
