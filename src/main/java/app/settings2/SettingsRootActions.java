/*
 * Maps each entry of the settings root screen to a navigation target. invoke uses the variant
 * fixed at construction to pick one of eight destination ids. It passes the fragment's
 * NavController and that id to NavigationExtensions.navigateTo, and nothing is saved or launched.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import navext.NavigationExtensions;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment;

public final class SettingsRootActions implements Function0 {
    public final int variant;
    public final SettingsRootFragment fragment;

    public SettingsRootActions(SettingsRootFragment settingsRootFragment, int i) {
        this.variant = i;
        this.fragment = settingsRootFragment;
    }

    @Override
    public final Object invoke() {
        SettingsRootFragment settingsRootFragment = this.fragment;
        // Variants 0 to 6 each have their own id. 7 and any other value, negative included, share
        // the default id, so a variant number with no case of its own lands on the default
        // destination.
        switch (this.variant) {
            case 0:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsRootFragment), 2131296355);
                break;
            case 1:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsRootFragment), 2131296353);
                break;
            case 2:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsRootFragment), 2131296356);
                break;
            case 3:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsRootFragment), 2131296358);
                break;
            case 4:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsRootFragment), 2131296354);
                break;
            case 5:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsRootFragment), 2131296352);
                break;
            case 6:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsRootFragment), 2131296351);
                break;
            default:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsRootFragment), 2131296357);
                break;
        }
        // Unit is returned only to meet the Function0 signature.
        return Unit.INSTANCE;
    }
}
