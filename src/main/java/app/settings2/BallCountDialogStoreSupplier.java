/*
 * Supplies the objects a view model lookup needs, taken from the activity that hosts the dialog,
 * so the dialog shares the activity's view model. Kind 0 returns the ViewModelStore, kind 1 the
 * default creation extras and kind 2 the default factory. Any other kind returns the fragment's
 * own arguments bundle. Each invoke reads the value fresh from the fragment.
 */
package app.settings2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.fenrero.bingocaller.views.settings.newsettings.CustomBallCountDialog;

/**
 * Supplies the activity's view model store, creation extras or factory, or the dialog's arguments.
 */
public final class BallCountDialogStoreSupplier extends Lambda implements Function0
{
    public final int $kind;
    public final CustomBallCountDialog this$0;

    public BallCountDialogStoreSupplier(CustomBallCountDialog fragment, int kind)
    {
        super(0);
        this.$kind = kind;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke()
    {
        // requireActivity throws if the fragment is not attached, so invoke must only run while
        // the dialog is attached to an activity.
        switch (this.$kind) {
            case 0:
                return this.this$0.requireActivity().getViewModelStore();
            case 1:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
            default:
                Fragment fragment = this.this$0;
                Bundle arguments = fragment.getArguments();
                // A fragment created without arguments fails at once with an exception that names
                // it, rather than passing null to the arguments parser.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                } else {
                    return arguments;
                }
        }
    }
}
