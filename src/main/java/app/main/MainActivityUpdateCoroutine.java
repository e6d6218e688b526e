/*
 * A suspend block whose body only schedules ListenForEvents for the activity as a child of its
 * scope and then returns Unit without suspending. The child can outlive this block but not the
 * scope.
 */
package app.main;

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
import net.fenrero.bingocaller.views.MainActivity;

// Launches ListenForEvents in the scope this coroutine runs in.
public final class MainActivityUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final MainActivity activity;

    public MainActivityUpdateCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance holding the scope it was given. invoke passes that
        // instance straight to invokeSuspend with Unit as the starting result.
        MainActivityUpdateCoroutine mainActivityUpdateCoroutine = new MainActivityUpdateCoroutine(this.activity, continuation);
        mainActivityUpdateCoroutine.scope = value;
        return mainActivityUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MainActivityUpdateCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before launching, so the child starts only after a
        // normal start.
        ResultKt.throwOnFailure(result);
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListenForEvents(this.activity));
        return Unit.INSTANCE;
    }
}
