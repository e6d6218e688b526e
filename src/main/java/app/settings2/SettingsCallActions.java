/*
 * Runs one of the call settings screen's actions, picked by the variant fixed at construction.
 * Variant 0 starts a SettingsCallJob on the fragment's lifecycle scope, which cancels the job when
 * the fragment's lifecycle is destroyed. The other variants pass one of two destination ids to
 * NavigationExtensions.navigateTo.
 */
package app.settings2;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function0;
import navext.NavigationExtensions;
import androidx.navigation.fragment.NavHostFragment;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment;

public final class SettingsCallActions implements Function0 {
    public final int variant;
    public final SettingsCallFragment fragment;

    public SettingsCallActions(SettingsCallFragment settingsCallFragment, int i) {
        this.variant = i;
        this.fragment = settingsCallFragment;
    }

    @Override
    public final Object invoke() {
        SettingsCallFragment settingsCallFragment = this.fragment;
        // 1 uses the first id. 2 and any other value, negative included, use the second.
        switch (this.variant) {
            case 0:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsCallFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsCallJob(settingsCallFragment, null));
                break;
            case 1:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsCallFragment), 2131296341);
                break;
            default:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(settingsCallFragment), 2131296340);
                break;
        }
        return Unit.INSTANCE;
    }
}
