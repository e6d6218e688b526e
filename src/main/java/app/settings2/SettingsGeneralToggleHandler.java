/*
 * Bridges a switch on the general settings screen to the view model. invoke unboxes the switch's
 * new state and looks up the view model through the fragment's getViewModel. It then launches one
 * job in the view model's scope with that view model and the boolean, so the write continues even
 * if the fragment's view is destroyed meanwhile.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import app.settings.SetNewGameConfetti;
import app.settings.SetPrefixBingo;
import app.settings.SetExpandedCallButton;
import app.settings.SetKeepScreenOn;
import app.settings.SettingsViewModel;


import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment;

/**
 * Turns a switch change into one view model job. Variant 3 and any higher value run
 * SetPrefixBingo.
 */
public final class SettingsGeneralToggleHandler implements Function1 {
    public final int variant;
    public final SettingsGeneralFragment fragment;

    public SettingsGeneralToggleHandler(SettingsGeneralFragment settingsGeneralFragment, int i) {
        this.variant = i;
        this.fragment = settingsGeneralFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing and a non-Boolean throws
        // ClassCastException; either way no job starts.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsGeneralFragment settingsGeneralFragment = this.fragment;
        // 0 runs SetExpandedCallButton, 1 SetKeepScreenOn and 2 SetNewGameConfetti. Negative
        // values also reach the default branch.
        switch (this.variant) {
            case 0:
                SettingsViewModel viewModel = settingsGeneralFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetExpandedCallButton(null, viewModel, booleanValue));
                break;
            case 1:
                SettingsViewModel viewModel2 = settingsGeneralFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetKeepScreenOn(null, viewModel2, booleanValue));
                break;
            case 2:
                SettingsViewModel viewModel3 = settingsGeneralFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetNewGameConfetti(null, viewModel3, booleanValue));
                break;
            default:
                SettingsViewModel viewModel4 = settingsGeneralFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPrefixBingo(null, viewModel4, booleanValue));
                break;
        }
        // The Unit result only meets the Function1 signature.
        return Unit.INSTANCE;
    }
}
