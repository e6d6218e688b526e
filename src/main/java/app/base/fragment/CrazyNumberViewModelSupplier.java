/*
 * Hands CrazyNumberDialog the host activity's view model store, creation extras or factory, picked
 * by classId (0, 1, anything else), so the dialog gets the activity's shared view models.
 * requireActivity throws if the dialog is not attached when this runs.
 */
package app.base.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.fenrero.bingocaller.views.controller.CrazyNumberDialog;

public final class CrazyNumberViewModelSupplier extends Lambda implements Function0 {
    public final int classId;
    public final CrazyNumberDialog dialog;

    public CrazyNumberViewModelSupplier(CrazyNumberDialog crazyNumberDialog, int classId) {
        super(0);
        this.classId = classId;
        this.dialog = crazyNumberDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.dialog.requireActivity().getViewModelStore();
            case 1:
                return this.dialog.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.dialog.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
