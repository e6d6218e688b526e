/*
 * Keeps the call settings screen bound to the stored settings while its view is at least started;
 * CallSettingsStartCollector wraps this as a launchable suspend block.
 */
package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment

suspend fun SettingsCallFragment.callSettingsStartCollector() {
	// Collection is cancelled when the view drops below STARTED and restarted on the next start,
	// and this call suspends until the view lifecycle is destroyed.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
		callSettingsFlowCollector()
	}
}

/** The launcher form the fragment starts: `new CallSettingsStartCollector(fragment, null)` runs [callSettingsStartCollector]. */
class CallSettingsStartCollector(private val fragment: SettingsCallFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.callSettingsStartCollector()
}
