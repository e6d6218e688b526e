/*
 * Streams shortcutsState into an ExcludeFragmentCallback bound to the shortcuts fragment.
 */
package app.settings2

import app.flow.ExcludeFragmentCallback
import app.settings.SettingsViewModel
import net.fenrero.bingocaller.views.settings.newsettings.KeyboardShortcutsFragment

/**
 * viewModel.value is cast to SettingsViewModel, so any other view model type throws
 * ClassCastException before collection starts.
 */
internal suspend fun KeyboardShortcutsFragment.collectShortcutsState() {
    (viewModel.value as SettingsViewModel).shortcutsState.collect(ExcludeFragmentCallback(this, 5))
}
