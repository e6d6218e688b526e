/*
 * Gates Firebase Analytics behind one process-wide flag. set and logEvent send only while
 * collectionEnabled is true, and setCollectionEnabled also switches Firebase's own collection.
 * setEnabled stores the user's choice in the given preferences and applies it at once.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The app's analytics: user properties and events go to Firebase Analytics while collection is
 * enabled. The user's choice is kept in [prefs].
 */
class Analytics(context: Context, private val prefs: SharedPreferences) {
    val tag = "Analytics"
    private val firebase = FirebaseAnalytics.getInstance(context)

    // Off, the "Send debug data" switch's default, until the setting arrives.
    init {
        // The flag lives in the companion, so constructing any instance turns collection off for
        // the whole process until setEnabled runs.
        setCollectionEnabled(false)
    }

    /** Turns collection on or off for this app and remembers it. */
    fun setEnabled(enabled: Boolean) {
        // apply() writes to disk in the background; the in-memory flag is switched right after
        // regardless.
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
        setCollectionEnabled(enabled)
    }

    /** Sets a user property. */
    fun set(name: String, value: String) {
        // While disabled, the property is dropped, not queued for later.
        if (collectionEnabled) firebase.setUserProperty(name, value)
    }

    fun logEvent(name: String, params: Bundle) {
        if (collectionEnabled) firebase.logEvent(name, params)
    }

    /**
     * One game_started event with the count under ball_count, subject to the same flag.
     */
    fun logGameStarted(ballCount: Int) {
        logEvent("game_started", Bundle().apply { putInt("ball_count", ballCount) })
    }

    companion object {
        private const val KEY_ENABLED = "analytics_enabled"

        /**
         * Volatile, so a value written on one thread is seen by logging calls on others.
         */
        @Volatile
        private var collectionEnabled = false

        /** Switches analytics collection, Firebase Analytics' own included (its screen views). */
        @JvmStatic
        fun setCollectionEnabled(enabled: Boolean) {
            collectionEnabled = enabled
            Firebase.analytics.setAnalyticsCollectionEnabled(enabled)
        }
    }
}
