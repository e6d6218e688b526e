package app.service.flows;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SpeechFlowCollector implements w4.e_2 {
    public final int variant;
    public final w4.B_2 source;

    public SpeechFlowCollector(w4.B_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    // Collection is handed to the wrapped state flow; the variant selects how emitted values are mapped.
    @Override
    public final Object a(w4.f_2 flowSink, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ((w4.O_2) this.source.a).a(new SettingsFieldMapper(flowSink, 0), continuation);
                // Always reports suspension to the caller, whatever the collect call returned.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any variant other than 0 maps values with mapper mode 2.
            default:
                ((w4.O_2) this.source.a).a(new SettingsFieldMapper(flowSink, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
