package app.main;

// Continuation of SettingsSource.fetch.
public final class SettingsFlowContinuation extends a4.c_2 {

    public final SettingsSource owner;
    public int label;
    public SettingsSource source;
    public Object result;

    public SettingsFlowContinuation(SettingsSource source, Y3.d_2 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit marks a resumed call to fetch; the lower bits of label keep its step.
        this.label |= Integer.MIN_VALUE;
        // The null argument is ignored because fetch reads its state from this continuation.
        return this.owner.fetch(null, this);
    }
}
