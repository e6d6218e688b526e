/*
 * Handles a click on the general settings screen. Variant 0 navigates up. Any other value,
 * negative included, goes to one fixed destination through NavigationExtensions.navigateTo. The
 * clicked view itself is not used.
 */
package app.settings2;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import navext.NavigationExtensions;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment;

public final class SettingsGeneralClickListener implements View.OnClickListener {
    public final int variant;
    public final SettingsGeneralFragment fragment;

    public SettingsGeneralClickListener(SettingsGeneralFragment settingsGeneralFragment, int i) {
        this.variant = i;
        this.fragment = settingsGeneralFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsGeneralFragment settingsGeneralFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // navigateUp reports through its return value whether it moved; that value is not
                // read here.
                NavHostFragment.findNavController(settingsGeneralFragment).navigateUp();
                return;
            default:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsGeneralFragment), 2131296345);
                return;
        }
    }
}
