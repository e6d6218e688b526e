/*
 * Maps the settings screens' views to the names the screens use. Each binding's constructor takes
 * the views in layout id order. For the root and support screens, the public fields then reorder
 * those views into the order in which the screen's rows are handled. Every row is a
 * SimplePreference or SwitchPreference, so arguments passed in the wrong order still compile and
 * only show up as the wrong row reacting.
 */
package bindings

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.MaterialToolbar
import net.fenrero.bingocaller.widgets.SimplePreference
import net.fenrero.bingocaller.widgets.SwitchPreference

/**
 * View binding of settings_root. The constructor takes the views in id order; the fields name the
 * row each SettingsRootActions variant (second = 0 ... ninth = 7) opens.
 */
class SettingsRootBinding(
    aboutSettings: SimplePreference,
    adsSettings: SimplePreference,
    callSettings: SimplePreference,
    castSettings: SimplePreference,
    debugData: SwitchPreference,
    generalSettings: SimplePreference,
    patternSettings: SimplePreference,
    supportSettings: SimplePreference,
    @JvmField val toolbar: MaterialToolbar,
    voiceSettings: SimplePreference,
) {
    /**
     * The debug-data switch is the root screen's only switch and stands apart from the numbered
     * preference rows.
     */
    @JvmField val firstSwitch = debugData
    /**
     * Variant 0 opens this row, so general settings is the first preference row even though
     * generalSettings is sixth among the constructor's arguments.
     */
    @JvmField val secondPreference = generalSettings
    @JvmField val thirdPreference = callSettings
    @JvmField val fourthPreference = patternSettings
    @JvmField val fifthPreference = voiceSettings
    @JvmField val sixthPreference = castSettings
    @JvmField val seventhPreference = adsSettings
    @JvmField val eighthPreference = aboutSettings
    /**
     * The last variant, 7, maps here: support settings, which is eighth among the constructor's
     * arguments.
     */
    @JvmField val ninthPreference = supportSettings
}

/** View binding of settings_general (constructor in id order). */
class SettingsGeneralBinding(
    @JvmField val firstPreference: SimplePreference, // ball count
    @JvmField val firstToggle: SwitchPreference, // expanded call button
    @JvmField val clickPreference: SimplePreference, // keyboard shortcuts
    @JvmField val secondToggle: SwitchPreference, // keep screen on
    @JvmField val thirdToggle: SwitchPreference, // new game after confetti
    @JvmField val fourthToggle: SwitchPreference, // letter prefix
    @JvmField val secondPreference: SimplePreference, // status text type
    @JvmField val toolbar: MaterialToolbar,
)

/** View binding of the support screen (layout ads_settings; constructor in id order). */
class AdsSettingsBinding(
    bugReport: SimplePreference,
    email: SimplePreference,
    featureRequest: SimplePreference,
    @JvmField val toolbar: MaterialToolbar,
    translate: SimplePreference,
) {
    /**
     * The options follow the screen's order with email first, not the constructor's order;
     * bugReport comes first there but becomes thirdOption.
     */
    @JvmField val firstOption = email
    @JvmField val secondOption = featureRequest
    @JvmField val thirdOption = bugReport
    @JvmField val fourthOption = translate
}

/** View binding of the about screen (settings_about). */
class AboutSettingsBinding(
    @JvmField val versionPreference: SimplePreference,
    @JvmField val firstActionPreference: SimplePreference, // open-source licences
    @JvmField val secondActionPreference: SimplePreference, // privacy policy
    @JvmField val toolbar: MaterialToolbar,
)

/** View binding of settings_pattern (the pattern settings screen). */
class SettingsPatternBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val firstPreference: SimplePreference, // export patterns
    @JvmField val secondPreference: SimplePreference, // import patterns
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val patternSwitch: SwitchPreference, // use patterns
)
