/*
 * Coroutine body that starts two collectors side by side in the scope it runs in: a
 * PatternEditorFlowCollector and a PatternEditorStateCollector2, both bound to the same fragment.
 * It returns right after launching them, and the children keep running until that scope is
 * cancelled.
 */
package pattern.editor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

public final class PatternEditorStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final PatternEditorFragment fragment;

    public PatternEditorStarter(PatternEditorFragment patternEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = patternEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create makes a fresh instance holding the given scope, so the same lambda can be
        // started more than once.
        PatternEditorStarter patternEditorStarter = new PatternEditorStarter(this.fragment, continuation);
        patternEditorStarter.scope = obj;
        return patternEditorStarter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body directly. The body has no suspension points, so
        // it always completes in this call.
        PatternEditorStarter patternEditorStarter = (PatternEditorStarter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        patternEditorStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PatternEditorFragment patternEditorFragment = this.fragment;
        // Launching each collector, rather than calling it, lets both suspend independently
        // without blocking each other.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternEditorFlowCollector(patternEditorFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternEditorStateCollector2(patternEditorFragment, null));
        return Unit.INSTANCE;
    }
}
