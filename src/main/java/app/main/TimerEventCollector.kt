/*
 * Writes each called ball number it receives to the debug log, one line per emission, changing no
 * state.
 */
package app.main

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Logs the caller's events for the main view model (kind 1: a called ball). */
class TimerEventCollector(private val viewModel: SettingsViewModel, private val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Timber.d("Called: %d", value)
    }
}
