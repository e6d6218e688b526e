/*
 * Coroutine body that, given a scope, starts seven sibling collectors for the home fragment and
 * returns at once without waiting for them. All of them are launched into the received scope, so
 * they run at the same time and are cancelled together when that scope ends.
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

public final class HomeLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    /**
     * The CoroutineScope receiver. create sets it and invokeSuspend reads it, so invokeSuspend
     * must run on an instance built by create.
     */
    public Object scope;

    public HomeLaunchCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying its own receiver, and invoke always goes
        // through here.
        HomeLaunchCoroutine coroutine = new HomeLaunchCoroutine(this.fragment, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeLaunchCoroutine coroutine = (HomeLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // The body never suspends, so Unit is returned directly instead of invokeSuspend's result.
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutine = (CoroutineScope) this.scope;
        HomeFragment homeFragment = this.fragment;
        // Default start schedules each child at once; the launch order sets only the order in
        // which they are dispatched, not the order in which their work finishes.
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScManagerCollector(homeFragment));
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopupStateCollector(homeFragment));
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressStateCollector(homeFragment));
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleStateCollector(homeFragment));
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryFlowCollector(homeFragment));
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryFlowCollector(homeFragment));
        BuildersKt.launch(coroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TertiaryFlowCollector(homeFragment));
        return Unit.INSTANCE;
    }
}
