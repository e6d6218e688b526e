package listeners

import app.tts.coroutines.EngineListAdapter
import app.tts.coroutines.LanguageListAdapter
import app.tts.coroutines.VoiceListAdapter

/**
 * A list row's tap: hands the row's item to its adapter's clicks. Kind 1 is a TTS engine row, 2 a
 * language row, 3 a voice row.
 */
class ItemClickHandler(private val kind: Int, private val adapter: Any, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (adapter as EngineListAdapter).clicks.tryEmit(item)
            2 -> (adapter as LanguageListAdapter).clicks.tryEmit(item)
            3 -> (adapter as VoiceListAdapter).clicks.tryEmit(item)
            else -> throw IllegalArgumentException("No item click handler $kind")
        }
    }
}
