package app.base.fragment;

import android.content.DialogInterface;

import net.fenrero.bingocaller.views.controller.HomeFragment;

/**
 * Every dismissal of the attached dialog starts LoadSettingsContinuation in a scope taken from the
 * view model, not from the dialog.
 */
public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;

    public HomeDismissListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        o4.c_2[] kPropertyArr = HomeFragment.propertyRefs;
        BingoViewModel viewModel = this.fragment.getViewModel();
        t4.p.k(androidx.lifecycle.Z_2.f(viewModel), null, new LoadSettingsContinuation(viewModel, null), 3);
    }
}
