package app.base.fragment;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import android.view.View;

import net.fenrero.bingocaller.views.controller.HomeFragment;

import kotlinx.coroutines.Job;
import java.util.concurrent.TimeUnit;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final HomeFragment fragment;

    public HomeLongClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        KProperty[] kPropertyArr = HomeFragment.propertyRefs;
        // Five seconds here, compared with three in HomeTimerCoroutine.
        long duration = TimeUnit.SECONDS.toMillis(5);
        HomeFragment homeFragment = this.fragment;
        Job pendingJob = homeFragment.pendingJob;
        // The previous hint job is cancelled before a new one is stored, so pendingJob only ever
        // refers to the latest HomeHintCoroutine.
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        homeFragment.pendingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeHintCoroutine(homeFragment, duration));
        homeFragment.launchRefresh();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
