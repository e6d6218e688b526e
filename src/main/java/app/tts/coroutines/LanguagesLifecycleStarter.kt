/*
 * Runs the languages screen's list collector and click collector only while its view is started.
 * Both are relaunched each time the view reaches STARTED and cancelled when it stops, and the
 * class wraps this for callers that pass a scope.
 */
package app.tts.coroutines

import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment

internal suspend fun CoroutineScope.LanguagesLifecycleStarter(
    fragment: TTSLanguagesFragment,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Separate launches let both collects stay suspended at once, instead of one waiting for
        // the other's flow to end.
        launch { LanguagesStateCollector(fragment) }
        launch { LanguagesFlowCollector(fragment) }
    }
}

/** The launcher form the TTS languages screen starts: `new LanguagesLifecycleStarter(fragment, null)` runs [LanguagesLifecycleStarter]. */
class LanguagesLifecycleStarter(private val fragment: TTSLanguagesFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.LanguagesLifecycleStarter(fragment)
}
