/*
 * A sink that picks what to forward by a fixed mode number. Modes 0, 1 and 3 forward one settings
 * field, and mode 2 reduces a game update to the last digits of its open balls. Any other mode
 * unwraps a DataStoreResult.
 */
package app.base.fragment

import app.data.DataStoreResult
import kotlinx.coroutines.flow.FlowCollector as FlowSink
import net.fenrero.bingocaller.data.repository.db.SettingsEntity

internal class ModeMappingCollector(
    private val downstream: FlowSink<Any?>,
    private val mode: Int,
) : FlowSink<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> downstream.emit((value as SettingsEntity).expandedCallButton)
            1 -> downstream.emit((value as SettingsEntity).newSettings)
            2 -> {
                // Last digits of the balls that can still be called
                val v = value as GameUpdate
                // Pattern-ignored balls are removed only when the pattern exists and its button is
                // shown; otherwise nothing is removed here.
                val pat = if (v.settings.hasPattern && v.settings.showPatternButton)
                    (v.pattern?.ignoredBalls ?: emptyList()).toSet()
                else emptySet<Int>()
                // Example: uncalled {3, 13, 25, 40} with 25 excluded and 40 ignored leaves {3,
                // 13}, which becomes the digit set {3}.
                downstream.emit(
                    v.game.uncalledBalls.toSet().minus(pat).minus(v.game.excluded.toSet())
                        .map { it % 10 }.toSet()
                )
            }
            3 -> downstream.emit((value as SettingsEntity).patternSort)
            else -> {
        // Failure and Dropped rethrow their cause to the collector, Unset throws
        // IllegalStateException, and only Success forwards its value.
        val it = value as DataStoreResult
        when (it) {
            is DataStoreResult.Failure -> throw it.cause
            is DataStoreResult.Dropped -> throw it.cause
            is DataStoreResult.Unset -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is DataStoreResult.Success -> downstream.emit(it.value)
        }
    }
        }
    }
}
