package app.settings2;

import app.settings.ApplyFlagTransaction;
import app.settings.ApplySoundTransaction;
import app.settings.DeleteGamePatterns;
import app.settings.SettingsViewModel;
import app.settings.UpdatePatternFlags;

import core.UnitValue;
import coroutines.CoroutineBuilders;
import functions.UnaryFunction;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment;

/**
 * Turns a switch change into one view model job. Variant 3 and any higher value run
 * ApplyFlagTransaction.
 */
public final class SettingsCastToggleHandler implements UnaryFunction {
    public final int variant;
    public final SettingsCastFragment fragment;

    public SettingsCastToggleHandler(SettingsCastFragment settingsCastFragment, int i) {
        this.variant = i;
        this.fragment = settingsCastFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. Null or any other type throws before a job is
        // launched.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsCastFragment settingsCastFragment = this.fragment;
        switch (this.variant) {
            case 0:
                SettingsViewModel viewModel = settingsCastFragment.getViewModel();
                // Jobs are launched without waiting, so invoke returns before the setting change
                // completes.
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel), null, new ApplySoundTransaction(null, viewModel, booleanValue), 3);
                break;
            case 1:
                SettingsViewModel viewModel2 = settingsCastFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel2), null, new UpdatePatternFlags(null, viewModel2, booleanValue), 3);
                break;
            case 2:
                SettingsViewModel viewModel3 = settingsCastFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel3), null, new DeleteGamePatterns(null, viewModel3, booleanValue), 3);
                break;
            default:
                SettingsViewModel viewModel4 = settingsCastFragment.getViewModel();
                CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(viewModel4), null, new ApplyFlagTransaction(null, viewModel4, booleanValue), 3);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
