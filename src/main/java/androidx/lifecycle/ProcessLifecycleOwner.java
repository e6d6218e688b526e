/*
 * Process-wide lifecycle owner held in the single static instance t, whose registry receives
 * events derived from per-activity counters. activityResumed counts resumed activities and acts
 * only when the first one resumes.
 */
package androidx.lifecycle;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner t = new ProcessLifecycleOwner();
    public final z3.d_2 s;
    public boolean d;
    public Handler handler;
    public boolean c;
    public int resumedCounter;
    public int startedCounter;
    public final LifecycleRegistry registry;
    public final E1.m_2 r;

    public ProcessLifecycleOwner() {
        this.c = true;
        this.d = true;
        this.registry = new LifecycleRegistry(this);
        this.r = new E1.m_2(this, 3);
        this.s = new z3.d_2(this, 17);
    }

    public final void activityResumed() {
        int firstCount = 1;
        int count = this.resumedCounter + 1;
        this.resumedCounter = count;
        // Only the step from 0 to 1 resumed activities matters: if c is set, ON_RESUME is sent and
        // c is cleared; otherwise the r callback queued on handler is removed, so handler must
        // already be set by then.
        if(count == firstCount) {
            if(this.c) {
                this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                this.c = false;
            }
            else {
                Handler currentHandler = this.handler;
                Intrinsics.checkNotNull(currentHandler);
                currentHandler.removeCallbacks(this.r);
            }
        }
    }

    @Override  // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
