/*
 * Keeps the general settings toggles bound to the stored settings while the view is at least
 * started; GeneralSettingsStartCollector wraps this as a suspend block so the fragment can launch
 * it.
 */
package app.settings2

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment

suspend fun SettingsGeneralFragment.generalSettingsStartCollector() {
	// Collection is cancelled below STARTED and resumed on the next start, and this call returns
	// only when the view lifecycle ends.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
		generalSettingsFlowCollector()
	}
}

/** The launcher form the fragment starts: `new GeneralSettingsStartCollector(fragment, null)` runs [generalSettingsStartCollector]. */
class GeneralSettingsStartCollector(private val fragment: SettingsGeneralFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.generalSettingsStartCollector()
}
