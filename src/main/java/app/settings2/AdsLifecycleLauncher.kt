package app.settings2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAdsFragment

/**
 * Collects only while the view is STARTED, and returns once the view is destroyed.
 */
internal suspend fun SettingsAdsFragment.launchAdsState() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAdsState()
    }
}
