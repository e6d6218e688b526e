/*
 * A coroutine body for the voices fragment that passes its scope to t4.p.k three times, each time
 * with a different collector lambda built around the same fragment and a null continuation. create
 * builds a fresh instance and stores the receiver in scope, and invoke calls create and then
 * invokeSuspend once with Unit. The body therefore reads a scope already set by create on that
 * path. The collectors are handed over in order: state, engine, then flow.
 */
package app.tts.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment;

public final class TtsVoicesStartCoroutine extends SuspendLambda implements Function2 {
    /**
     * Null until create fills it, so running the body of a directly constructed instance would
     * pass null on.
     */
    public Object scope;

    public final TTSVoicesFragment fragment;

    public TtsVoicesStartCoroutine(TTSVoicesFragment tTSVoicesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = tTSVoicesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TtsVoicesStartCoroutine ttsVoicesStartCoroutine = new TtsVoicesStartCoroutine(this.fragment, continuation);
        ttsVoicesStartCoroutine.scope = obj;
        return ttsVoicesStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TtsVoicesStartCoroutine ttsVoicesStartCoroutine = (TtsVoicesStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ttsVoicesStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w2.b_2.S(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TTSVoicesFragment tTSVoicesFragment = this.fragment;
        t4.p.k(coroutineScope, null, new VoicesStateCollector(tTSVoicesFragment, null), 3);
        t4.p.k(coroutineScope, null, new VoicesEngineCollector(tTSVoicesFragment, null), 3);
        t4.p.k(coroutineScope, null, new VoicesFlowCollector(tTSVoicesFragment, null), 3);
        return Unit.INSTANCE;
    }
}
