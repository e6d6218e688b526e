/*
 * Lets callers change a LiveData value, either directly on the main thread or by handing it over
 * from any thread for a later main-thread run.
 */
package androidx.lifecycle;

import android.os.Looper;

public class MutableLiveData
        extends LiveData {
    @Override  // androidx.lifecycle.LiveData
    public void setValue(Object value) {
        this.assertMainThread("setValue");
        ++this.mVersion;
        this.mData = value;
        this.dispatchingValue(null);
    }

    public final void postValue(Object value) {
        int postTask;
        Object ref = this.mDataLock;
        synchronized(ref) {
            // A runnable is posted only when the pending slot held NOT_SET; a post that finds a
            // value already pending just replaces it, so posting A then B before the run schedules
            // one run with B pending.
            postTask = this.mPendingData == LiveData.NOT_SET ? 1 : 0;
            this.mPendingData = value;
        }

        if(postTask != 0) {
            n.c_2 executor = n.a_2.O().f;
            ref = this.mPostValueRunnable;
            // The main-looper handler is built lazily and checked again under the executor's lock,
            // so only one is created.
            if(executor.h == null) {
                Object lock = executor.f;
                synchronized(lock) {
                    if(executor.h == null) {
                        executor.h = n.c_2.O(Looper.getMainLooper());
                    }
                }
            }

            executor.h.post(((Runnable)ref));
        }
    }
}
