/*
 * A no-argument function that reads from MainActivity each time it is invoked rather than once at
 * construction, so callers always get the activity's current object.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.fenrero.bingocaller.views.MainActivity;

// Supplies the activity's ViewModel factory, store or creation extras, selected by kind.
public final class ActivityViewModelAccessor extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final MainActivity activity;

    public ActivityViewModelAccessor(MainActivity mainActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the factory and kind 1 the store. Every other kind, including negative
        // values, falls through to the creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
