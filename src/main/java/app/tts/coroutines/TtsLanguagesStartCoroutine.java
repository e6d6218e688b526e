/*
 * A coroutine body for the languages fragment that hands two collector lambdas to t4.p.k along
 * with the scope it was created with, both lambdas built around the same fragment with a null
 * continuation. create stores the receiver in scope on a new instance, and invoke runs create
 * before a single invokeSuspend with Unit. This order is what makes the scope available when the
 * body reads it.
 */
package app.tts.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment;

public final class TtsLanguagesStartCoroutine extends SuspendLambda implements Function2 {
    /**
     * Left null by the constructor and filled only by create, which is why the body must be
     * reached through create, as invoke does.
     */
    public Object scope;

    public final TTSLanguagesFragment fragment;

    public TtsLanguagesStartCoroutine(TTSLanguagesFragment tTSLanguagesFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = tTSLanguagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TtsLanguagesStartCoroutine ttsLanguagesStartCoroutine = new TtsLanguagesStartCoroutine(this.fragment, continuation);
        ttsLanguagesStartCoroutine.scope = obj;
        return ttsLanguagesStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TtsLanguagesStartCoroutine ttsLanguagesStartCoroutine = (TtsLanguagesStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ttsLanguagesStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w2.b_2.S(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TTSLanguagesFragment tTSLanguagesFragment = this.fragment;
        t4.p.k(coroutineScope, null, new LanguagesStateCollector(tTSLanguagesFragment, null), 3);
        t4.p.k(coroutineScope, null, new LanguagesFlowCollector(tTSLanguagesFragment, null), 3);
        return Unit.INSTANCE;
    }
}
