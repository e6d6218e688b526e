package app.main

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import net.fenrero.bingocaller.views.MainActivity

class NavigationCollector(private val activity: MainActivity, private val bundle: Bundle?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = activity.viewModel.settingsRepository.flow
        // distinctUntilChanged resets the graph only when the mapped value changes, not on every
        // settings emission.
        MappedSettingsFlow(flow, 2)
            .distinctUntilChanged()
            .collect(NavRestoreCollector(activity, bundle))
    }
}
