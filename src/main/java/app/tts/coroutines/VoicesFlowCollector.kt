package app.tts.coroutines

import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesViewModel

internal suspend fun CoroutineScope.VoicesFlowCollector(
    fragment: TTSVoicesFragment,
) {
    // Each event touches one view; a null adapter drops ShowPort silently.
    fragment.viewModel.events.collect { event ->
        when (event) {
            is TTSVoicesViewModel.Event.ShowPort -> {
                fragment.adapter?.setPort(event.portNumber)
            }

            is TTSVoicesViewModel.Event.ShowState -> {
                // The subtitle's activated flag mirrors the event state directly.
                fragment.binding.subText.isActivated = event.state
            }
        }
    }
}
