/*
 * Resume point for a suspending EmptyParcel.emit: it keeps the resumed result, a label and several
 * extra fields, and invokeSuspend sets label's top bit, then re-enters collector.emit with a null
 * value and itself.
 */
package app.base.fragment;

import coroutines.core.Continuation;
import coroutines.flow.FlowSink;
import coroutines.impl.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmptyParcel collector;
    public FlowSink upstream;
    public Object valueA;
    public Object valueB;
    public int index;
    public boolean flag;

    public CollectContinuation(EmptyParcel emptyParcel, Continuation continuation) {
        super(continuation);
        this.collector = emptyParcel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
