package app.settings2;

import android.os.Bundle;

import core.UnitValue;
import coroutines.CoroutineBuilders;
import functions.PreferenceIconHolder;
import navhost.NavHostLookup;
import navigation.NavigationController;
import navigation.NavigationDestination;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment;

/**
 * Variant 0 launches SettingsGeneralJob. Every other variant navigates, but only when the action
 * can be found.
 */
public final class SettingsGeneralActions implements PreferenceIconHolder {
    public final int variant;
    public final SettingsGeneralFragment fragment;

    public SettingsGeneralActions(SettingsGeneralFragment settingsGeneralFragment, int i) {
        this.variant = i;
        this.fragment = settingsGeneralFragment;
    }

    @Override
    public final Object invoke() {
        SettingsGeneralFragment settingsGeneralFragment = this.fragment;
        switch (this.variant) {
            case 0:
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.d(settingsGeneralFragment), null, new SettingsGeneralJob(settingsGeneralFragment, null), 3);
                break;
            default:
                NavigationController navController = NavHostLookup.findNavController(settingsGeneralFragment);
                NavigationDestination destination = navController.getCurrentDestination();
                // navigate only when the current destination offers this action
                boolean hasAction = false;
                // A null current destination skips navigation the same way as a missing action. In
                // both cases invoke still returns UnitValue.INSTANCE.
                if (destination != null && destination.findAction(2131296346) != null) {
                    hasAction = true;
                }
                if (hasAction) {
                    // The empty Bundle means the target receives no arguments.
                    navController.navigate(2131296346, new Bundle());
                    break;
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
