/*
 * Runs the engines screen's three collectors only while its view is started. repeatOnLifecycle
 * relaunches them each time the view reaches STARTED and cancels them when it stops.
 */
package app.tts.coroutines

import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment

internal suspend fun CoroutineScope.EnginesLifecycleStarter(
    fragment: TTSEnginesFragment,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collect gets its own coroutine, because a suspended collect would otherwise hold
        // back the ones after it.
        launch { EnginesStateCollector(fragment) }
        launch { EnginesSelectionCollector(fragment) }
        launch { EnginesChangeCollector(fragment) }
    }
}

/** The launcher form the TTS engines screen starts: `new EnginesLifecycleStarter(fragment, null)` runs [EnginesLifecycleStarter]. */
class EnginesLifecycleStarter(private val fragment: TTSEnginesFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.EnginesLifecycleStarter(fragment)
}
