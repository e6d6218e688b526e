/*
 * Saved state for a suspended SettingsSource.fetch call: its owner, a label, and slots for a
 * source and the resumed result.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
// Continuation of SettingsSource.fetch.
public final class SettingsFlowContinuation extends ContinuationImpl {

    public final SettingsSource owner;
    public int label;
    public SettingsSource source;
    public Object result;

    public SettingsFlowContinuation(SettingsSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The result is saved and the top bit of label is set, so 1 becomes 0x80000001, before
        // fetch is re-entered with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
