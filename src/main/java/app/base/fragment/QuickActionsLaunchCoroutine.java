/*
 * Coroutine body for QuickActionsFragment that launches two child coroutines in its scope,
 * ObserveStateContinuation and ObservePatternContinuation, and returns without waiting for either.
 * They run side by side and are cancelled together with that scope.
 */
package app.base.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.fenrero.bingocaller.views.controller.QuickActionsFragment;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class QuickActionsLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final QuickActionsFragment fragment;

    public QuickActionsLaunchCoroutine(QuickActionsFragment quickActionsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = quickActionsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QuickActionsLaunchCoroutine quickActionsLaunchCoroutine = new QuickActionsLaunchCoroutine(this.fragment, continuation);
        quickActionsLaunchCoroutine.scope = obj;
        return quickActionsLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QuickActionsLaunchCoroutine quickActionsLaunchCoroutine = (QuickActionsLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        quickActionsLaunchCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before either child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        QuickActionsFragment quickActionsFragment = this.fragment;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateContinuation(quickActionsFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObservePatternContinuation(quickActionsFragment, null));
        return Unit.INSTANCE;
    }
}
