package app.settings2;

import app.settings.ApplyResetTransaction;
import app.settings.DeletePatternsByFlag;
import app.settings.SetBooleanSettingC;
import app.settings.SetBooleanSettingD;
import app.settings.SettingsViewModel;

import core.UnitValue;
import coroutines.CoroutineBuilders;
import functions.UnaryFunction;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsGeneralFragment;

/**
 * Turns a switch change into one view model job. Variant 3 and any higher value run
 * DeletePatternsByFlag.
 */
public final class SettingsGeneralToggleHandler implements UnaryFunction {
    public final int variant;
    public final SettingsGeneralFragment fragment;

    public SettingsGeneralToggleHandler(SettingsGeneralFragment settingsGeneralFragment, int i) {
        this.variant = i;
        this.fragment = settingsGeneralFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. Null or any other type throws before a job is
        // launched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsGeneralFragment settingsGeneralFragment = this.fragment;
        switch (this.variant) {
            case 0:
                SettingsViewModel viewModel = settingsGeneralFragment.getViewModel();
                // Jobs are launched without waiting, so invoke returns before the setting change
                // completes.
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel), null, new SetBooleanSettingC(null, viewModel, booleanValue), 3);
                break;
            case 1:
                SettingsViewModel viewModel2 = settingsGeneralFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel2), null, new SetBooleanSettingD(null, viewModel2, booleanValue), 3);
                break;
            case 2:
                SettingsViewModel viewModel3 = settingsGeneralFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel3), null, new ApplyResetTransaction(null, viewModel3, booleanValue), 3);
                break;
            default:
                SettingsViewModel viewModel4 = settingsGeneralFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel4), null, new DeletePatternsByFlag(null, viewModel4, booleanValue), 3);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
