/*
 * Feeds the view model's settingsState into an ExcludeFragmentCallback bound to the root settings
 * fragment.
 */
package app.settings2

import app.flow.ExcludeFragmentCallback
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment

internal suspend fun SettingsRootFragment.collectRootState() {
    viewModel.settingsState.collect(ExcludeFragmentCallback(this, 10))
}
