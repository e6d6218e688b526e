/*
 * Continuation for BingoCaller.callNextIfAvailable. When resumed, it keeps the result, flags label
 * with its top bit as a resumption and calls callNextIfAvailable again with itself. Of its fields,
 * only resultValue and label are written here.
 */
package app.service.flows;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int I$0;
    public Object resultValue;
    public BingoCaller stateHolder;
    public int label;
    public final BingoCaller owner;

    public RetryContinuation(BingoCaller bingoCaller, ContinuationImpl completion) {
        super(completion);
        this.owner = bingoCaller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.callNextIfAvailable(this);
    }
}
