/*
 * Continuation for BingoCaller.stopAutoTimer. When resumed, it stores the result, sets the top bit
 * of label to mark a resumption and re-enters stopAutoTimer with itself, exactly as
 * StopContinuation does.
 */
package app.service.flows;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PauseContinuation extends ContinuationImpl {
    public Object resultValue;
    public BingoCaller stateHolder;
    public int label;
    public final BingoCaller owner;

    public PauseContinuation(BingoCaller bingoCaller, ContinuationImpl completion) {
        super(completion);
        this.owner = bingoCaller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopAutoTimer(this);
    }
}
