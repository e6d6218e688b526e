package app.main;

import net.fenrero.bingocaller.views.MainActivity;

// Launches ListenForEvents in the scope this coroutine runs in.
public final class MainActivityUpdateCoroutine extends a4.i implements h4.p {

    public Object scope;
    public final MainActivity activity;

    public MainActivityUpdateCoroutine(MainActivity mainActivity, Y3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Y3.d_2 create(Object value, Y3.d_2 continuation) {
        MainActivityUpdateCoroutine mainActivityUpdateCoroutine = new MainActivityUpdateCoroutine(this.activity, continuation);
        // The scope given to create is kept so that invokeSuspend can launch ListenForEvents in
        // it.
        mainActivityUpdateCoroutine.scope = value;
        return mainActivityUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MainActivityUpdateCoroutine) create((t4.C_2) coroutineScope, (Y3.d_2) continuation)).invokeSuspend(U3.u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Z3.a_2 coroutineSingletons = Z3.a_2.COROUTINE_SUSPENDED;
        w2.b_2.S(result);
        // ListenForEvents is launched without being awaited, so this coroutine returns at once
        // while the child runs in the same scope.
        t4.p.k((t4.C_2) this.scope, null, new ListenForEvents(this.activity, null), 3);
        return U3.u_2.a;
    }
}
