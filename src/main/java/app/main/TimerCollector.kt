/*
 * Turns each auto-calling state it receives into one debug log line, true or false, and changes no
 * state.
 */
package app.main

import kotlinx.coroutines.flow.FlowCollector
import net.fenrero.bingocaller.views.MainActivity
import timber.log.Timber

/** Logs, while the activity is resumed, whether the auto caller runs (kind 0). */
class TimerCollector(private val activity: MainActivity, private val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Timber.d("Auto calling: %s", value)
    }
}
