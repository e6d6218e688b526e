/*
 * Runs one of the general settings screen's actions, chosen by the variant fixed at construction.
 * Variant 0 starts a SettingsGeneralJob on the fragment's lifecycle scope, so the job is cancelled
 * with that lifecycle. Any other value navigates by an action id, and only after checking that the
 * current destination defines that action.
 */
package app.settings2;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import android.os.Bundle;


import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment;

public final class SettingsGeneralActions implements Function0 {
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
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsGeneralFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsGeneralJob(settingsGeneralFragment, null));
                break;
            default:
                NavController navController = NavHostFragment.findNavController(settingsGeneralFragment);
                NavDestination destination = navController.getCurrentDestination();
                // navigate only when the current destination offers this action
                boolean hasAction = false;
                // NavController.navigate throws IllegalArgumentException when the current
                // destination cannot resolve the id. getCurrentDestination is null when nothing is
                // on the back stack. Both are checked first, and if either check fails the tap
                // does nothing.
                if (destination != null && destination.getAction(2131296346) != null) {
                    hasAction = true;
                }
                if (hasAction) {
                    // The action is followed with an empty Bundle as its arguments.
                    navController.navigate(2131296346, new Bundle());
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
