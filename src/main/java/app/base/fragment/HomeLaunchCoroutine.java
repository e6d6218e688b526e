package app.base.fragment;

import net.fenrero.bingocaller.views.controller.HomeFragment;

/**
 * Body with a scope receiver that hands seven collectors, each bound to the same fragment, to
 * t4.p.k using the captured scope.
 */
public final class HomeLaunchCoroutine extends a4.i implements h4.p {
    public final HomeFragment fragment;
    public Object scope;

    public HomeLaunchCoroutine(HomeFragment homeFragment, Y3.d_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Y3.d_2 create(Object obj, Y3.d_2 continuation) {
        // A fresh instance keeps the receiver as scope. invokeSuspend reads it from there, so
        // every create call must set it.
        HomeLaunchCoroutine coroutine = new HomeLaunchCoroutine(this.fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never waits on the collectors it starts. invoke therefore returns Unit directly
        // rather than the result of invokeSuspend.
        HomeLaunchCoroutine coroutine = (HomeLaunchCoroutine) create((t4.C_2) obj, (Y3.d_2) obj2);
        U3.u_2 unitValue = U3.u_2.a;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z3.a_2 coroutineSingletons = Z3.a_2.COROUTINE_SUSPENDED;
        w2.b_2.S(obj);
        t4.C_2 coroutine = (t4.C_2) this.scope;
        HomeFragment homeFragment = this.fragment;
        // All seven receive the same scope and fragment, in this order.
        t4.p.k(coroutine, null, new ScManagerCollector(homeFragment, null), 3);
        t4.p.k(coroutine, null, new PopupStateCollector(homeFragment, null), 3);
        t4.p.k(coroutine, null, new ProgressStateCollector(homeFragment, null), 3);
        t4.p.k(coroutine, null, new ToggleStateCollector(homeFragment, null), 3);
        t4.p.k(coroutine, null, new PrimaryFlowCollector(homeFragment, null), 3);
        t4.p.k(coroutine, null, new SecondaryFlowCollector(homeFragment, null), 3);
        t4.p.k(coroutine, null, new TertiaryFlowCollector(homeFragment, null), 3);
        return U3.u_2.a;
    }
}
