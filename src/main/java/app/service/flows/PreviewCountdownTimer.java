/*
 * A countdown timer that drives BingoCaller's remaining-time flow. Each tick publishes the time
 * left, shifted by the caller's tickOffsetMillis, into remainingMillis1. Finishing launches a
 * PendingCountCollector coroutine in the caller's scope.
 */
package app.service.flows;

import android.os.CountDownTimer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PreviewCountdownTimer extends CountDownTimer {
    public final long pauseDurationMillis;
    public final BingoCaller stateHolder;

    public PreviewCountdownTimer(long millisInFuture, BingoCaller bingoCaller, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.pauseDurationMillis = millisInFuture;
        this.stateHolder = bingoCaller;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        BingoCaller bingoCaller = this.stateHolder;
        BuildersKt.launch(bingoCaller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PendingCountCollector(bingoCaller, this));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        BingoCaller bingoCaller = this.stateHolder;
        // Example: with a 5000 ms timer and a 1000 ms offset, a tick at 3000 ms publishes 2000. A
        // tick at 800 ms gives -200, so the full 5000 is published instead.
        long remaining = millisUntilFinished - bingoCaller.tickOffsetMillis;
        if (remaining <= 0) {
            remaining = this.pauseDurationMillis;
        }
        MutableStateFlow remainingFlow;
        Object current;
        // The swap is retried until it succeeds, so a write by another thread between the read and
        // the set cannot cause this value to be lost.
        do {
            remainingFlow = bingoCaller.remainingMillis1;
            current = remainingFlow.getValue();
        } while (!remainingFlow.compareAndSet(current, Long.valueOf(remaining)));
    }
}
