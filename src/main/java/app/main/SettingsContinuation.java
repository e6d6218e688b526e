/*
 * Saved state for a suspended SettingsSource.load call: its owner, a label, and slots for a
 * source, an int and the resumed result.
 */
package app.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
// Continuation of SettingsSource.load.
public final class SettingsContinuation extends ContinuationImpl {

    public final SettingsSource owner;
    public int label;
    public SettingsSource source;
    public int savedInt;
    public Object result;

    public SettingsContinuation(SettingsSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The result is saved and the top bit of label is set, so 3 becomes 0x80000003, before
        // load is re-entered with 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0, this);
    }
}
