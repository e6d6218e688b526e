package app.tts.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment

internal suspend fun CoroutineScope.VoicesLifecycleStarter(
    fragment: TTSVoicesFragment,
) {
    // Suspends until the view lifecycle is destroyed; collectors are cancelled below STARTED and
    // relaunched on each restart.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { VoicesStateCollector(fragment) }
        launch { VoicesFlowCollector(fragment) }
        launch { VoicesEngineCollector(fragment) }
    }
}
