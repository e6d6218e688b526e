/*
 * Continuation for TtsSettingsSink.setRate. When resumed, it saves the result, marks label with
 * its top bit as a resumption and calls setRate again with itself. Only resultValue and label are
 * written here.
 */
package app.service.flows;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetRateContinuation extends ContinuationImpl {
    public double D$0;
    public Object resultValue;
    public TtsSettingsSink stateHolder;
    public int label;
    public final TtsSettingsSink owner;

    public SetRateContinuation(TtsSettingsSink ttsSettingsSink, Continuation continuation) {
        super(continuation);
        this.owner = ttsSettingsSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setRate(0.0d, this);
    }
}
