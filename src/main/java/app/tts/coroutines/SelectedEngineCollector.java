/*
 * A shared, stateless collector that logs every engine value it receives and then returns Unit
 * without suspending.
 */
package app.tts.coroutines;

import logging.LogHolder;
import app.service.flows.TtsEngine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SelectedEngineCollector implements FlowCollector {
    public static final SelectedEngineCollector INSTANCE = new SelectedEngineCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TtsEngine ttsEngine = (TtsEngine) obj;
        // String concatenation uses the engine's toString, and a null value is logged as "null".
        LogHolder.logger.log("Engine selected: " + ttsEngine);
        return Unit.INSTANCE;
    }
}
