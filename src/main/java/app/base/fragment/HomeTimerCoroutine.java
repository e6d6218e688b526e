package app.base.fragment;

import net.fenrero.bingocaller.views.controller.HomeFragment;

import t4.s0_2;

public final class HomeTimerCoroutine extends a4.i implements h4.p {
    public final HomeFragment fragment;

    /**
     * Starts a three-second HomeHintCoroutine and replaces any hint job already pending.
     */
    public HomeTimerCoroutine(HomeFragment homeFragment, Y3.d_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Y3.d_2 create(Object obj, Y3.d_2 continuation) {
        // The receiver is not stored, because this body uses a scope derived from the fragment,
        // not the caller's.
        return new HomeTimerCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeTimerCoroutine coroutine = (HomeTimerCoroutine) create((t4.C_2) obj, (Y3.d_2) obj2);
        U3.u_2 unitValue = U3.u_2.a;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z3.a_2 coroutineSingletons = Z3.a_2.COROUTINE_SUSPENDED;
        w2.b_2.S(obj);
        o4.c_2[] kPropertyArr = HomeFragment.propertyRefs;
        int i = r4.a_2.d;
        // Three seconds, compared with five on a long press. Both paths share pendingJob, so
        // whichever runs last wins.
        long duration = w2.b_2.T(3, r4.c_2.SECONDS);
        HomeFragment homeFragment = this.fragment;
        s0_2 pendingJob = homeFragment.pendingJob;
        // The old job is cancelled first, so two hints never run from pendingJob at once.
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        homeFragment.pendingJob = t4.p.k(androidx.lifecycle.Z_2.d(homeFragment), null, new HomeHintCoroutine(homeFragment, duration, null), 3);
        return U3.u_2.a;
    }
}
