package app.base.fragment;

import android.view.animation.Animation;

import net.fenrero.bingocaller.views.controller.HomeFragment;

/**
 * When the popup animation ends, the popup is hidden exactly as the popup click in
 * HomeViewClickListener hides it.
 */
public final class PopupAnimationListener implements Animation.AnimationListener {
    public final HomeFragment fragment;

    public PopupAnimationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        i4.j_2.e(animation, "animation");
        m5.a_2.a.a("Popup Animation Ended");
        HomeFragment homeFragment = this.fragment;
        homeFragment.getBinding().popupContainer.clearAnimation();
        // GONE (8) removes the popup from layout, unlike the shadows, which use INVISIBLE.
        homeFragment.getBinding().popupContainer.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        i4.j_2.e(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        i4.j_2.e(animation, "animation");
    }
}
