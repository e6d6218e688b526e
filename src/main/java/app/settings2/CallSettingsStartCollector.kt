package app.settings2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment

suspend fun SettingsCallFragment.callSettingsStartCollector() {
	// Collection runs only while STARTED and restarts on each return there.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
		// Cancelled each time the view drops below STARTED.
		callSettingsFlowCollector()
	}
}
