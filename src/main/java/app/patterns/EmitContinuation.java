/*
 * Suspended state for ModeMappingCollector.emit: resuming stores the result, sets the sign bit of
 * label and calls emit again with null and this continuation, so that emit can pick up where it
 * stopped.
 */
package app.patterns;

import app.base.fragment.ModeMappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ModeMappingCollector collector;

    public EmitContinuation(ModeMappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
