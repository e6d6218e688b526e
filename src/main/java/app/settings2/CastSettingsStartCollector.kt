/*
 * Keeps the cast settings switches and popup summary bound to the stored settings while the view
 * is at least started; CastSettingsStartCollector wraps this as a launchable suspend block.
 */
package app.settings2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment

suspend fun SettingsCastFragment.castSettingsStartCollector() {
	// Restarts collection on each start and cancels it on stop, so no binding write reaches a
	// stopped view.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
		castSettingsFlowCollector()
	}
}

/** The launcher form the fragment starts: `new CastSettingsStartCollector(fragment, null)` runs [castSettingsStartCollector]. */
class CastSettingsStartCollector(private val fragment: SettingsCastFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.castSettingsStartCollector()
}
