/*
 * Continuation for BingoCaller.startAutoTimer. On resumption, it stores the result, marks label
 * with its top bit as a resumed call and re-enters startAutoTimer with itself; stateHolder is not
 * written here.
 */
package app.service.flows;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public BingoCaller stateHolder;
    public Object resultValue;
    public int label;
    public final BingoCaller owner;

    public StartContinuation(BingoCaller bingoCaller, ContinuationImpl completion) {
        super(completion);
        this.owner = bingoCaller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startAutoTimer(this);
    }
}
