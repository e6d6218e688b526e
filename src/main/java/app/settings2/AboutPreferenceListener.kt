/*
 * Handles the about screen's action rows as a no-argument function. It passes the fragment's
 * activity, a string resource and a link to ExternalLinkLauncher.openLink, and kind picks which
 * row's link is used.
 */
package app.settings2

import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAboutFragment

/**
 * The about screen's action rows: kind 0 opens the open-source licences, any other kind the
 * privacy policy, each as a link through [ExternalLinkLauncher] (placeholder hosts, like the
 * support links).
 */
class AboutPreferenceListener(private val fragment: SettingsAboutFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        // requireActivity throws IllegalStateException if the fragment is detached when the row is
        // tapped.
        0 -> ExternalLinkLauncher.openLink(fragment.requireActivity(), R.string.open_source_licenses, "https://licenses.support.example")
        else -> ExternalLinkLauncher.openLink(fragment.requireActivity(), R.string.privacy_policy, "https://privacy.support.example")
    }
}
