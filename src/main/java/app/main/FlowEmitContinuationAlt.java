/*
 * State object for one suspended SettingsFieldMapper.emit call, holding its collector, the result
 * it resumes with, and a label.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.service.flows.SettingsFieldMapper;

// Continuation of SettingsFieldMapper.emit.
public final class FlowEmitContinuationAlt extends ContinuationImpl {

    public final SettingsFieldMapper collector;
    public Object value;
    public int label;

    public FlowEmitContinuationAlt(SettingsFieldMapper settingsFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = settingsFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // On resume the sign bit of label is set; for example, a label of 2 becomes 0x80000002.
        // Then emit runs again with a null item and this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
