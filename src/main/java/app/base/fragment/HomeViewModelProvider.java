/*
 * Supplies, by kind, the view model store, the default creation extras or the default factory.
 * Each is taken from the fragment's host activity, so view models obtained with them are scoped to
 * that activity.
 */
package app.base.fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import net.fenrero.bingocaller.views.controller.HomeFragment;

public final class HomeViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeViewModelProvider(HomeFragment homeFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this may only be invoked while it is.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
