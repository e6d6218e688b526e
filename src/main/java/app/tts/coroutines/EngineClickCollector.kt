/*
 * Handles each emitted engine choice: logs it first, then selects it in the TTS manager by name.
 */
package app.tts.coroutines

import app.service.flows.TtsEngine
import app.service.flows.TtsManager
import kotlinx.coroutines.flow.FlowCollector

/** Logs a chosen engine (through [SelectedEngineCollector]) and switches [ttsManager] to it. */
class EngineClickCollector(private val ttsManager: TtsManager) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        SelectedEngineCollector.INSTANCE.emit(value)
        // A value that is not a TtsEngine throws ClassCastException here, after it has already
        // been logged.
        ttsManager.selectEngine((value as TtsEngine).name)
    }
}
