package app.settings2;

import app.settings.ApplyActiveTransaction;
import app.settings.ClearGamePatterns;
import app.settings.ResetPatterns;
import app.settings.SaveGameState;
import app.settings.SetBooleanSettingE;
import app.settings.SettingsViewModel;

import core.UnitValue;
import coroutines.CoroutineBuilders;
import functions.UnaryFunction;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment;

/**
 * Turns a switch change into one view model job. The variant picks the job, and any value of 4 or
 * more runs ApplyActiveTransaction.
 */
public final class SettingsCallToggleHandler implements UnaryFunction {
    public final int variant;
    public final SettingsCallFragment fragment;

    public SettingsCallToggleHandler(SettingsCallFragment settingsCallFragment, int i) {
        this.variant = i;
        this.fragment = settingsCallFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. Null fails with NullPointerException and any
        // other type fails with ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsCallFragment settingsCallFragment = this.fragment;
        switch (this.variant) {
            case 0:
                SettingsViewModel viewModel = settingsCallFragment.getViewModel();
                // Each job gets the new value and is launched without waiting, so invoke returns
                // before the job completes.
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel), null, new SetBooleanSettingE(null, viewModel, booleanValue), 3);
                break;
            case 1:
                SettingsViewModel viewModel2 = settingsCallFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel2), null, new ClearGamePatterns(null, viewModel2, booleanValue), 3);
                break;
            case 2:
                SettingsViewModel viewModel3 = settingsCallFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel3), null, new SaveGameState(null, viewModel3, booleanValue), 3);
                break;
            case 3:
                SettingsViewModel viewModel4 = settingsCallFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel4), null, new ResetPatterns(null, viewModel4, booleanValue), 3);
                break;
            default:
                SettingsViewModel viewModel5 = settingsCallFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel5), null, new ApplyActiveTransaction(null, viewModel5, booleanValue), 3);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
