package app.tts.coroutines

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragmentDirections

internal suspend fun CoroutineScope.EnginesChangeCollector(
    fragment: TTSEnginesFragment
) {
    fragment.viewModel.linguist.ttsManager.selectedEngineView.collect { engine ->
        fragment.binding.subText.text = engine
        // A blank engine only updates the label; navigation happens just for a non-blank
        // selection.
        if (engine.isNotBlank()) {
            fragment.viewModel.onEngineChange()

            // tts_engine is read after onEngineChange runs; a null value sends an empty string to
            // the voices screen.
            val action =
                TTSEnginesFragmentDirections.showVoices(TTSVoiceParams(fragment.viewModel.tts_engine.value ?: ""))
            fragment.findNavController().navigate(action)
        }
    }
}
