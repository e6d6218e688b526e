/*
 * Same shape as FlowEmitContinuation: a resume stores the result in result, sets label's top bit,
 * and calls the collector's emit again with a null value and this continuation.
 */
package app.base.fragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final ModeMappingCollector collector;

    public FlowEmitContinuationB(ModeMappingCollector modeMappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = modeMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
