/*
 * Feeds the view model's settingsState into an ExcludeFragmentCallback bound to this pattern
 * fragment.
 */
package app.settings2

import app.flow.ExcludeFragmentCallback
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment

internal suspend fun SettingsPatternFragment.collectPatternState() {
    viewModel.settingsState.collect(ExcludeFragmentCallback(this, 9))
}
