/*
 * A Flow that adapts another flow. Collecting it collects source through a SettingsFieldMapper
 * placed in front of the downstream collector, and nothing runs until collect is called.
 */
package app.service.flows;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SpeechFlowCollector implements Flow<Object> {
    public final int variant;
    public final Flow<Object> source;

    public SpeechFlowCollector(Flow<Object> source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    // Collection is handed to the wrapped state flow; the variant selects how emitted values are mapped.
    @Override
    public final Object collect(FlowCollector flowSink, Continuation continuation) {
        // Variant 0 gives mapper mode 0; any other variant, including 1, gives mode 2.
        switch (this.variant) {
            case 0:
                return this.source.collect(new SettingsFieldMapper(flowSink, 0), continuation);
            default:
                return this.source.collect(new SettingsFieldMapper(flowSink, 2), continuation);
        }
    }
}
