/*
 * Continuation for SettingsFieldMapper.emit. When resumed, it stores the result, sets the top bit
 * of label (the Kotlin marker for a resumed call) and re-enters emit with itself.
 */
package app.service.flows;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object resultValue;
    public int label;
    public final SettingsFieldMapper collector;

    public EmitContinuation(SettingsFieldMapper settingsFieldMapper, Continuation continuation) {
        super(continuation);
        this.collector = settingsFieldMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
