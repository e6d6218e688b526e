package app.settings2;

import android.view.View;

import coroutines.CoroutineBuilders;
import navhost.NavHostLookup;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment;

/**
 * Click handler whose action is fixed by the variant given at construction.
 */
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
        switch (this.variant) {
            case 0:
                NavHostLookup.findNavController(settingsCallFragment).navigateUp();
                return;
            default:
                // Every variant other than 0 launches the same ExtendedParcel job. onClick returns
                // without waiting for it.
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.d(settingsCallFragment), null, new ExtendedParcel(settingsCallFragment, null), 3);
                return;
        }
    }
}
