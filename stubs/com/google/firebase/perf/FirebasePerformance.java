package com.google.firebase.perf;

import android.util.Log;

/**
 * Stand-in for Firebase Performance Monitoring (not served here): no traces are recorded or sent;
 * the collection switch the app sets is written to the log.
 */
public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        Log.i("FirebasePerformance", "collection " + (enabled ? "enabled" : "disabled"));
    }
}
