/*
 * A coroutine body for the engines fragment that hands three collector lambdas to t4.p.k together
 * with its scope, each lambda built around the same fragment with a null continuation. create
 * copies the receiver into scope on a fresh instance, and invoke runs create and then a single
 * invokeSuspend with Unit. On that path the body always reads a scope that create has just set.
 * The three calls are made in a fixed order: state, then changes, then selection.
 */
package app.tts.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment;

public final class TtsEnginesStartCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set only by create; an instance made directly through the constructor leaves it null, and
     * its body would pass null on.
     */
    public Object scope;

    public final TTSEnginesFragment fragment;

    public TtsEnginesStartCoroutine(TTSEnginesFragment tTSEnginesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = tTSEnginesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TtsEnginesStartCoroutine ttsEnginesStartCoroutine = new TtsEnginesStartCoroutine(this.fragment, continuation);
        ttsEnginesStartCoroutine.scope = obj;
        return ttsEnginesStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TtsEnginesStartCoroutine ttsEnginesStartCoroutine = (TtsEnginesStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ttsEnginesStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w2.b_2.S(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TTSEnginesFragment tTSEnginesFragment = this.fragment;
        t4.p.k(coroutineScope, null, new EnginesStateCollector(tTSEnginesFragment, null), 3);
        t4.p.k(coroutineScope, null, new EnginesChangeCollector(tTSEnginesFragment, null), 3);
        t4.p.k(coroutineScope, null, new EnginesSelectionCollector(tTSEnginesFragment, null), 3);
        return Unit.INSTANCE;
    }
}
