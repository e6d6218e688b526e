package app.settings2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment

suspend fun SettingsCastFragment.castSettingsStartCollector() {
	// Collection runs only while STARTED and restarts on each return.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
		castSettingsFlowCollector()
	}
}
