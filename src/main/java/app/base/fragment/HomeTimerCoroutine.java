package app.base.fragment;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.lifecycle.LifecycleOwnerKt;
import net.fenrero.bingocaller.views.controller.HomeFragment;

import kotlinx.coroutines.Job;
import java.util.concurrent.TimeUnit;

public final class HomeTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    /**
     * Starts a three-second HomeHintCoroutine and replaces any hint job already pending.
     */
    public HomeTimerCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is not stored, because this body uses a scope derived from the fragment,
        // not the caller's.
        return new HomeTimerCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeTimerCoroutine coroutine = (HomeTimerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KProperty[] kPropertyArr = HomeFragment.propertyRefs;
        // Three seconds, compared with five on a long press. Both paths share pendingJob, so
        // whichever runs last wins.
        long duration = TimeUnit.SECONDS.toMillis(3);
        HomeFragment homeFragment = this.fragment;
        Job pendingJob = homeFragment.pendingJob;
        // The old job is cancelled first, so two hints never run from pendingJob at once.
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        homeFragment.pendingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeHintCoroutine(homeFragment, duration));
        return Unit.INSTANCE;
    }
}
