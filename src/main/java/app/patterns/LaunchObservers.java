/*
 * Coroutine body that, when run in a scope, starts four child coroutines there, each given the
 * same pattern selector fragment. invoke builds a fresh instance through create, which stores the
 * scope, and then runs its body at once. The body launches the children without waiting for them
 * and returns Unit.
 */
package app.patterns;

import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchObservers extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend reads it as the CoroutineScope to launch into.
     */
    public Object scope;
    public final PatternSelectorFragment fragment;

    public LaunchObservers(PatternSelectorFragment patternSelectorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = patternSelectorFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each run's scope separate from this one's.
        LaunchObservers launchObservers = new LaunchObservers(this.fragment, continuation);
        launchObservers.scope = obj;
        return launchObservers;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ignores what invokeSuspend returns and always returns Unit.
        LaunchObservers launchObservers = (LaunchObservers) create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        launchObservers.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope)this.scope;
        PatternSelectorFragment fragment = this.fragment;
        // EmptyCoroutineContext adds nothing, so each child runs in the scope's own context, and
        // DEFAULT schedules each child at once rather than lazily.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdapterFlowCollector(fragment));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelFlowCollector(fragment));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CombinedStateCollector(fragment));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateFlowCollector(fragment));
        return Unit.INSTANCE;
    }
}
