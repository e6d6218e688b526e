package app.settings2

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.first
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment

suspend fun SettingsGeneralFragment.ballCountUpdater() {
	// Read before the destination check, so one snapshot is taken either way.
	val ballCount = viewModel.settingsState.first().ballCount
	// Only navigate when the current destination offers this action
	findNavController().takeIf { it.currentDestination?.getAction(R.id.ballCountSelectorDialog) != null }
		?.navigate(R.id.ballCountSelectorDialog, Bundle().apply {
			// The dialog receives the stored ball count under "current".
			putInt("current", ballCount)
		})
}

/** The launcher form the fragment starts: `new SettingsGeneralJob(fragment, null)` runs [ballCountUpdater]. */
class SettingsGeneralJob(private val fragment: SettingsGeneralFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.ballCountUpdater()
}
