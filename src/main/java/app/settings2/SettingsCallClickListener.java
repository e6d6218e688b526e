/*
 * Handles a click on the call settings screen in the way fixed by the variant given at
 * construction. Variant 0 navigates up. Any other value launches an ExtendedParcel job on the
 * fragment's lifecycle scope, which cancels it if that lifecycle is destroyed first.
 */
package app.settings2;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment;

public final class SettingsCallClickListener implements View.OnClickListener {
    public final int variant;
    public final SettingsCallFragment fragment;

    public SettingsCallClickListener(SettingsCallFragment settingsCallFragment, int i) {
        this.variant = i;
        this.fragment = settingsCallFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsCallFragment settingsCallFragment = this.fragment;
        // The clicked view is ignored; only the variant decides what happens.
        switch (this.variant) {
            case 0:
                NavHostFragment.findNavController(settingsCallFragment).navigateUp();
                return;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsCallFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExtendedParcel(settingsCallFragment, null));
                return;
        }
    }
}
