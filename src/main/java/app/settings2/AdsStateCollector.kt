/*
 * Feeds the view model's premiumState into a FragmentCollector bound to this fragment.
 */
package app.settings2

import app.patterns.FragmentCollector
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAdsFragment

internal suspend fun SettingsAdsFragment.collectAdsState() {
    viewModel.premiumState.collect(FragmentCollector(this, 1))
}
