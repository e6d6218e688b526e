/*
 * Hands QuickActionsFragment the host activity's view model store, creation extras or factory,
 * picked by classId (0, 1, anything else), so the fragment shares the activity's view models.
 * requireActivity throws if the fragment is not attached when this runs.
 */
package app.base.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.fenrero.bingocaller.views.controller.QuickActionsFragment;

public final class FragmentViewModelSupplier extends Lambda implements Function0 {
    public final int classId;
    public final QuickActionsFragment fragment;

    public FragmentViewModelSupplier(QuickActionsFragment quickActionsFragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = quickActionsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
