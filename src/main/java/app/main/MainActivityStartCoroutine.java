/*
 * A suspend block that, when run in a CoroutineScope, starts a child coroutine running
 * NavigationCollector with the activity and the saved-state bundle. It returns at once without
 * waiting for that child. create copies the activity and bundle into a fresh instance and records
 * the scope, and invoke runs that copy, so each run uses its own scope.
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
import android.os.Bundle;

import net.fenrero.bingocaller.views.MainActivity;

// Launches ActivityStartCoroutine in the scope this coroutine runs in.
public final class MainActivityStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final MainActivity activity;
    public final Bundle bundle;

    public MainActivityStartCoroutine(MainActivity mainActivity, Bundle bundle, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainActivityStartCoroutine mainActivityStartCoroutine = new MainActivityStartCoroutine(this.activity, this.bundle, continuation);
        mainActivityStartCoroutine.scope = value;
        return mainActivityStartCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MainActivityStartCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no child is launched in that case.
        ResultKt.throwOnFailure(result);
        // The child inherits the scope's context and starts by default. It is scheduled right away
        // and is cancelled along with that scope.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigationCollector(this.activity, this.bundle));
        return Unit.INSTANCE;
    }
}
