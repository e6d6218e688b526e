/*
 * Shared click handler for several home views. The kind given at construction picks the action:
 * navigating, refreshing, closing the popup or starting a call.
 */
package app.base.fragment;

import androidx.navigation.fragment.FragmentKt;
import kotlin.reflect.KProperty;
import timber.log.Timber;
import android.view.View;

import net.fenrero.bingocaller.views.controller.HomeFragment;

public final class HomeViewClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeViewClickListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty[] kPropertyArr;
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                kPropertyArr = HomeFragment.propertyRefs;
                FragmentKt.findNavController(homeFragment).navigate(2131296328);
                return;
            case 1:
                kPropertyArr = HomeFragment.propertyRefs;
                homeFragment.launchRefresh();
                return;
            case 2:
                KProperty[] kPropertyArr2 = HomeFragment.propertyRefs;
                Timber.d("Popup Container Clicked");
                // These are the same steps as in PopupAnimationListener.onAnimationEnd, so the
                // popup ends up in the same state whether it is tapped or its animation finishes.
                homeFragment.getBinding().popupContainer.clearAnimation();
                // GONE (8) takes the popup out of layout instead of only making it invisible.
                homeFragment.getBinding().popupContainer.setVisibility(8);
                return;
            case 3:
                // The held card is dropped before launchCall(true), the same reset the
                // DialogButtonListener kinds 0 and 1 perform before their refresh.
                homeFragment.bingoCard = null;
                homeFragment.getViewModel().launchCall(true);
                return;
            // Any kind other than 0 to 3 navigates to another destination.
            default:
                FragmentKt.findNavController(homeFragment).navigate(2131296327);
                return;
        }
    }
}
