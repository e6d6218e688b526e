package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics: user properties and events go to Firebase Analytics while collection is
 * enabled. The user's choice is kept in [prefs].
 */
class Analytics(context: Context, private val prefs: SharedPreferences) {
    val tag = "Analytics"
    private val firebase = FirebaseAnalytics.getInstance(context)

    /** Turns collection on or off for this app and remembers it. */
    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
        setCollectionEnabled(enabled)
        firebase.setAnalyticsCollectionEnabled(enabled)
    }

    /** Sets a user property. */
    fun set(name: String, value: String) {
        if (collectionEnabled) firebase.setUserProperty(name, value)
    }

    fun logEvent(name: String, params: Bundle) {
        if (collectionEnabled) firebase.logEvent(name, params)
    }

    fun logGameStarted(ballCount: Int) {
        logEvent("game_started", Bundle().apply { putInt("ball_count", ballCount) })
    }

    companion object {
        private const val KEY_ENABLED = "analytics_enabled"

        @Volatile
        private var collectionEnabled = true

        @JvmStatic
        fun setCollectionEnabled(enabled: Boolean) {
            collectionEnabled = enabled
        }
    }
}
