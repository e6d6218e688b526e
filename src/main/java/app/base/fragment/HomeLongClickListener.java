package app.base.fragment;

import android.view.View;

import net.fenrero.bingocaller.views.controller.HomeFragment;

import t4.s0_2;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final HomeFragment fragment;

    public HomeLongClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        o4.c_2[] kPropertyArr = HomeFragment.propertyRefs;
        int i = r4.a_2.d;
        // Five seconds here, compared with three in HomeTimerCoroutine.
        long duration = w2.b_2.T(5, r4.c_2.SECONDS);
        HomeFragment homeFragment = this.fragment;
        s0_2 pendingJob = homeFragment.pendingJob;
        // The previous hint job is cancelled before a new one is stored, so pendingJob only ever
        // refers to the latest HomeHintCoroutine.
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        homeFragment.pendingJob = t4.p.k(androidx.lifecycle.Z_2.d(homeFragment), null, new HomeHintCoroutine(homeFragment, duration, null), 3);
        homeFragment.launchRefresh();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
