/*
 * Same launcher pattern as HomeLaunchCoroutine, but it starts three children: two repository sync
 * jobs and a queue drainer. All three are siblings in the received scope, so they share its
 * cancellation, and the lambda finishes as soon as they are launched.
 */
package app.base.fragment;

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
import net.fenrero.bingocaller.views.controller.HomeFragment;

public final class HomeObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    /**
     * The scope receiver, stored by create; invokeSuspend casts it, so it must not be read before
     * create has run.
     */
    public Object scope;

    public HomeObserveCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeObserveCoroutine coroutine = new HomeObserveCoroutine(this.fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeObserveCoroutine coroutine = (HomeObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutine = (CoroutineScope) this.scope;
        HomeFragment homeFragment = this.fragment;
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryRepositorySync(homeFragment));
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryRepositorySync(homeFragment));
        // The drainer is launched last but runs alongside the two sync jobs; nothing here waits
        // for the syncs before it starts.
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueueDrainer(homeFragment));
        return Unit.INSTANCE;
    }
}
