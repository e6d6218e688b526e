/*
 * Holds the ads screen's views as plain fields in the order the constructor receives them, so
 * callers reach each row directly.
 */
package app.binding

import com.google.android.material.appbar.MaterialToolbar
import net.fenrero.bingocaller.widgets.SimplePreference

/**
 * View binding of the ads screen (settings_ads; constructor in id order): the consent row, the
 * remove-ads row, the reset and restore purchases rows (always hidden) and the toolbar. The
 * screen's price collector names the remove-ads row [adsPreference].
 */
class AdsSettingsBinding(
    @JvmField val mainPreference: SimplePreference, // consent
    @JvmField val conditionalPreference: SimplePreference, // remove ads
    @JvmField val hiddenPreference: SimplePreference, // reset purchases
    @JvmField val otherHiddenPreference: SimplePreference, // restore purchases
    @JvmField val toolbar: MaterialToolbar,
) {
    /**
     * A second name for the same view, not a copy; changes through either field hit the one row.
     */
    @JvmField val adsPreference = conditionalPreference
}
