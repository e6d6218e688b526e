/*
 * Turns a switch change on the cast settings screen into a view model job. invoke unboxes the new
 * state and gets the view model from the fragment each time it runs. It then launches, on the view
 * model's scope, the one job picked by the variant fixed at construction. That job outlives the
 * fragment's view and ends only when the view model is cleared.
 */
package app.settings2;

import app.settings.ApplyFlagTransaction;
import app.settings.ApplySoundTransaction;
import app.settings.SetEnunciateCasting;
import app.settings.SettingsViewModel;
import app.settings.SetRepeatCallsCasting;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment;

public final class SettingsCastToggleHandler implements Function1 {
    public final int variant;
    public final SettingsCastFragment fragment;

    public SettingsCastToggleHandler(SettingsCastFragment settingsCastFragment, int i) {
        this.variant = i;
        this.fragment = settingsCastFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws on unboxing and a non-Boolean throws ClassCastException; either
        // way no job is launched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsCastFragment settingsCastFragment = this.fragment;
        // 0 runs ApplySoundTransaction, 1 SetRepeatCallsCasting and 2 SetEnunciateCasting. 3 and
        // any other value, negative included, run ApplyFlagTransaction.
        switch (this.variant) {
            case 0:
                SettingsViewModel viewModel = settingsCastFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplySoundTransaction(null, viewModel, booleanValue));
                break;
            case 1:
                SettingsViewModel viewModel2 = settingsCastFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetRepeatCallsCasting(null, viewModel2, booleanValue));
                break;
            case 2:
                SettingsViewModel viewModel3 = settingsCastFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetEnunciateCasting(null, viewModel3, booleanValue));
                break;
            default:
                SettingsViewModel viewModel4 = settingsCastFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFlagTransaction(null, viewModel4, booleanValue));
                break;
        }
        // Unit carries no result; it meets the Function1 signature.
        return Unit.INSTANCE;
    }
}
