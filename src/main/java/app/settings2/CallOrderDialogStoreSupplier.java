/*
 * Supplies the host activity's ViewModelStore for kind 0, its default creation extras for kind 1,
 * and its default factory for any other kind. The call order dialog uses these to share the
 * activity's view model.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.fenrero.bingocaller.views.settings.newsettings.CallOrderDialog;

/**
 * Supplies the activity's view model store, creation extras or factory, depending on the kind.
 */
public final class CallOrderDialogStoreSupplier extends Lambda implements Function0
{
    public final int $kind;
    public final CallOrderDialog this$0;

    public CallOrderDialogStoreSupplier(CallOrderDialog fragment, int kind)
    {
        super(0);
        this.$kind = kind;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke()
    {
        switch (this.$kind) {
            case 0:
                return this.this$0.requireActivity().getViewModelStore();
            case 1:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            // Any kind other than 0 or 1, including negative values, falls through to the factory.
            default:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
