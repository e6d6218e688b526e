package app.base.fragment;

import net.fenrero.bingocaller.views.controller.HomeFragment;

/**
 * Same shape as HomeLaunchCoroutine, but it hands over the two repository syncs and QueueDrainer.
 */
public final class HomeObserveCoroutine extends a4.i implements h4.p {
    public final HomeFragment fragment;
    public Object scope;

    public HomeObserveCoroutine(HomeFragment homeFragment, Y3.d_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Y3.d_2 create(Object obj, Y3.d_2 continuation) {
        // The receiver must be stored here, because invokeSuspend takes the scope from this field.
        HomeObserveCoroutine coroutine = new HomeObserveCoroutine(this.fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeObserveCoroutine coroutine = (HomeObserveCoroutine) create((t4.C_2) obj, (Y3.d_2) obj2);
        U3.u_2 unitValue = U3.u_2.a;
        // invokeSuspend always returns Unit here, so invoke returns Unit without checking its
        // result.
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z3.a_2 coroutineSingletons = Z3.a_2.COROUTINE_SUSPENDED;
        w2.b_2.S(obj);
        t4.C_2 coroutine = (t4.C_2) this.scope;
        HomeFragment homeFragment = this.fragment;
        t4.p.k(coroutine, null, new PrimaryRepositorySync(homeFragment, null), 3);
        t4.p.k(coroutine, null, new SecondaryRepositorySync(homeFragment, null), 3);
        t4.p.k(coroutine, null, new QueueDrainer(homeFragment, null), 3);
        return U3.u_2.a;
    }
}
