/*
 * Hands a view model lookup for the call-by-board dialog the parts it needs, all taken from the
 * hosting activity. A view model obtained this way lives in the activity's store, not the
 * dialog's.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.fenrero.bingocaller.views.settings.newsettings.CallByBoardMethodDialog;

public final class CallByBoardMethodOwnerSupplier extends Lambda implements Function0 {
    public final int variant;
    public final CallByBoardMethodDialog dialog;

    public CallByBoardMethodOwnerSupplier(CallByBoardMethodDialog callByBoardMethodDialog, int i) {
        super(0);
        this.variant = i;
        this.dialog = callByBoardMethodDialog;
    }

    @Override
    public final Object invoke() {
        // 0 gives the ViewModelStore, 1 the creation extras, and any other value the provider
        // factory. requireActivity throws IllegalStateException when the dialog is not attached.
        switch (this.variant) {
            case 0:
                return this.dialog.requireActivity().getViewModelStore();
            case 1:
                return this.dialog.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.dialog.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
