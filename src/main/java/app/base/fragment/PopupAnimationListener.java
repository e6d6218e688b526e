/*
 * Hides the home popup once its animation ends by clearing the animation and setting the container
 * GONE. The start and repeat events are only null-checked.
 */
package app.base.fragment;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import android.view.animation.Animation;

import net.fenrero.bingocaller.views.controller.HomeFragment;

public final class PopupAnimationListener implements Animation.AnimationListener {
    public final HomeFragment fragment;

    public PopupAnimationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Timber.d("Popup Animation Ended");
        HomeFragment homeFragment = this.fragment;
        // This matches the tap handling in HomeViewClickListener kind 2, so both paths leave the
        // popup in the same state.
        homeFragment.getBinding().popupContainer.clearAnimation();
        homeFragment.getBinding().popupContainer.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
