/*
 * Turns Android service callbacks into lifecycle events handed to dispatcher.l, and getLifecycle
 * returns the dispatcher's b field cast to LifecycleRegistry.
 */
package androidx.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import R2.a_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    public final a_2 dispatcher = new a_2(this);

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return (LifecycleRegistry) this.dispatcher.b;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Both binding and starting send ON_START, so a service that is started and bound sends it
        // twice; returning null gives binding clients no interface.
        this.dispatcher.l(Lifecycle.Event.ON_START);
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        // ON_CREATE goes out before the superclass runs its own onCreate.
        this.dispatcher.l(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        a_2 serviceLifecycleDispatcher = this.dispatcher;
        // ON_STOP precedes ON_DESTROY, and both are sent before super.onDestroy.
        serviceLifecycleDispatcher.l(Lifecycle.Event.ON_STOP);
        serviceLifecycleDispatcher.l(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onStart(Intent intent, int i) {
        this.dispatcher.l(Lifecycle.Event.ON_START);
        super.onStart(intent, i);
    }
}
