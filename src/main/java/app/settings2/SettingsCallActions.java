package app.settings2;

import core.UnitValue;
import coroutines.CoroutineBuilders;
import functions.PreferenceIconHolder;
import navext.NavigationExtensions;
import navhost.NavHostLookup;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment;

/**
 * Runs one fixed action per variant and always returns UnitValue.INSTANCE.
 */
public final class SettingsCallActions implements PreferenceIconHolder {
    public final int variant;
    public final SettingsCallFragment fragment;

    public SettingsCallActions(SettingsCallFragment settingsCallFragment, int i) {
        this.variant = i;
        this.fragment = settingsCallFragment;
    }

    @Override
    public final Object invoke() {
        SettingsCallFragment settingsCallFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // The job is launched, not awaited, so invoke returns before it completes.
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.d(settingsCallFragment), null, new SettingsCallJob(settingsCallFragment, null), 3);
                break;
            case 1:
                NavigationExtensions.navigateTo(NavHostLookup.findNavController(settingsCallFragment), 2131296341);
                break;
            default:
                // Any variant other than 0 or 1 navigates to this destination.
                NavigationExtensions.navigateTo(NavHostLookup.findNavController(settingsCallFragment), 2131296340);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
