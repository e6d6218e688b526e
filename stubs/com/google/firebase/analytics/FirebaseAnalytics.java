package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Analytics (not served here): nothing is sent anywhere. Events, user
 * properties and the user id are written to the log under the tag "FirebaseAnalytics" (so a test
 * can read them with Robolectric's ShadowLog), and only while collection is enabled.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    /**
     * Held in memory per process; the real setting is persisted and survives app restarts.
     */
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /** One instance per process, as with the real library. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        // The context is ignored, so null works here; the real getInstance needs a non-null
        // context.
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) return;
        Log.i(TAG, "event " + name + " " + describe(params));
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "collection " + (enabled ? "enabled" : "disabled"));
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) Log.i(TAG, "user property " + name + "=" + value);
    }

    public void setUserId(String id) {
        if (collectionEnabled) Log.i(TAG, "user id " + id);
    }

    private static String describe(Bundle params) {
        Map<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) sorted.put(key, params.get(key));
        }
        return sorted.toString();
    }

    /** Names of the standard events the app logs. */
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    /** Names of the standard event parameters the app sets. */
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";

        private Param() {
        }
    }
}
