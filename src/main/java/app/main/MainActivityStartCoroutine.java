package app.main;

import android.os.Bundle;

import net.fenrero.bingocaller.views.MainActivity;

// Launches ActivityStartCoroutine in the scope this coroutine runs in.
public final class MainActivityStartCoroutine extends a4.i implements h4.p {

    public Object scope;
    public final MainActivity activity;
    public final Bundle bundle;

    public MainActivityStartCoroutine(MainActivity mainActivity, Bundle bundle, Y3.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.bundle = bundle;
    }

    @Override
    public final Y3.d_2 create(Object value, Y3.d_2 continuation) {
        MainActivityStartCoroutine mainActivityStartCoroutine = new MainActivityStartCoroutine(this.activity, this.bundle, continuation);
        // The scope passed to create is kept so that invokeSuspend can launch the child in it.
        mainActivityStartCoroutine.scope = value;
        return mainActivityStartCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance that shares the activity and bundle but has its own
        // scope.
        return ((MainActivityStartCoroutine) create((t4.C_2) coroutineScope, (Y3.d_2) continuation)).invokeSuspend(U3.u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Z3.a_2 coroutineSingletons = Z3.a_2.COROUTINE_SUSPENDED;
        w2.b_2.S(result);
        // The child is launched without being awaited, so this coroutine ends at once while
        // ActivityStartCoroutine keeps running in the same scope.
        t4.p.k((t4.C_2) this.scope, null, new ActivityStartCoroutine(this.activity, this.bundle, null), 3);
        return U3.u_2.a;
    }
}
