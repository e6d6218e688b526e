package app.base.fragment;

import coroutines.builders.CoroutineLauncher;
import coroutines.builders.CoroutineScope;
import coroutines.core.Continuation;
import coroutines.impl.SuspendLambda;
import coroutines.intrinsics.CoroutineSingletons;
import functions.Function2;
import lang.UnitValue;
import net.fenrero.bingocaller.views.controller.QuickActionsFragment;
import util.ClassNameHelper;

/**
 * Starts the fragment's two observers as sibling jobs in one scope, so cancelling that scope stops
 * both of them.
 */
public final class QuickActionsLaunchCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final QuickActionsFragment fragment;

    public QuickActionsLaunchCoroutine(QuickActionsFragment quickActionsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = quickActionsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QuickActionsLaunchCoroutine quickActionsLaunchCoroutine = new QuickActionsLaunchCoroutine(this.fragment, continuation);
        // invokeSuspend reads the scope back from this field, not from its argument, so it must be
        // set here.
        quickActionsLaunchCoroutine.scope = obj;
        return quickActionsLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QuickActionsLaunchCoroutine quickActionsLaunchCoroutine = (QuickActionsLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        quickActionsLaunchCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before either observer starts.
        ClassNameHelper.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        QuickActionsFragment quickActionsFragment = this.fragment;
        // launch returns at once. Neither observer waits for the other, and this body finishes
        // without suspending.
        CoroutineLauncher.launch(coroutineScope, null, new ObserveStateContinuation(quickActionsFragment, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, new ObservePatternContinuation(quickActionsFragment, null), 3);
        return UnitValue.INSTANCE;
    }
}
