/*
 * State object for one suspended SettingsFieldMapper.emit call, holding its collector, the result
 * it resumes with, and a label.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.service.flows.SettingsFieldMapper;

// Continuation of SettingsFieldMapper.emit.
public final class FlowEmitContinuationB extends ContinuationImpl {

    public final SettingsFieldMapper collector;
    public Object value;
    public int label;

    public FlowEmitContinuationB(SettingsFieldMapper settingsFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = settingsFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // On resume the sign bit of label is set, so 0 becomes 0x80000000. Then emit is re-entered
        // with a null item and this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
