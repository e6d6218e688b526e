/*
 * Gives a view model lookup for the cast settings screen the hosting activity's store, creation
 * extras and factory. A view model obtained through them lives as long as that activity's store.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment;

public final class SettingsCastOwnerSupplier extends Lambda implements Function0 {
    public final int variant;
    public final SettingsCastFragment fragment;

    public SettingsCastOwnerSupplier(SettingsCastFragment settingsCastFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = settingsCastFragment;
    }

    @Override
    public final Object invoke() {
        // 0 returns the store, 1 the extras, and any other value the factory. requireActivity
        // throws if the fragment is detached.
        switch (this.variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
