/*
 * A coroutine body that does no work: create ignores its receiver and builds a fresh instance with
 * arity 2, and invoke runs that instance's invokeSuspend once with Unit.
 */
package app.tts.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class IdleCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IdleCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IdleCoroutine idleCoroutine = (IdleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        idleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w2.b_2.S(obj);
        // Unless the call before it throws, the body returns Unit without suspending, so invoke
        // can discard the result and return Unit itself.
        return Unit.INSTANCE;
    }

    public IdleCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
