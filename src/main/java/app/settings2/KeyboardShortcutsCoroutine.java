/*
 * A coroutine body that, when started in a scope, launches ShortcutsLifecycleLauncher for the
 * keyboard shortcuts fragment as a child of that scope. It finishes without waiting for that
 * child. invoke builds a fresh copy through create, which stores the scope, and then runs
 * invokeSuspend on the copy.
 */
package app.settings2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.fenrero.bingocaller.views.settings.newsettings.KeyboardShortcutsFragment;

/**
 * Launches the keyboard shortcuts work in the given scope.
 */
public final class KeyboardShortcutsCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Only create sets this field. invokeSuspend casts it to CoroutineScope, so an instance built
     * directly by the constructor must go through create before it runs.
     */
    public Object scope;
    public final KeyboardShortcutsFragment this$0;

    public KeyboardShortcutsCoroutine(KeyboardShortcutsFragment fragment, Continuation completion)
    {
        super(2, completion);
        this.this$0 = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        KeyboardShortcutsCoroutine coroutine = new KeyboardShortcutsCoroutine(this.this$0, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object process, Object mask)
    {
        // Every call works on a new instance, so repeated starts never share a scope through the
        // field.
        KeyboardShortcutsCoroutine coroutine = (KeyboardShortcutsCoroutine)this.create((CoroutineScope)process, (Continuation)mask);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resumption is rethrown here before any work starts.
        ResultKt.throwOnFailure($result);
        // launch returns at once; the child job belongs to the given scope and is cancelled along
        // with it.
        BuildersKt.launch((CoroutineScope)this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortcutsLifecycleLauncher(this.this$0, null));
        return Unit.INSTANCE;
    }
}
