/*
 * Turns a switch change on the call settings screen into a view model update. The variant, fixed
 * at construction, picks which of five jobs invoke launches, and each job receives the view model
 * and the new boolean. Jobs run on the view model's scope rather than the fragment's. An update
 * that has started therefore continues if the fragment's view goes away, and stops only when the
 * view model is cleared.
 */
package app.settings2;

import app.settings.ApplyActiveTransaction;
import app.settings.SetShowBingoLingo;
import app.settings.SetCallByBoardConfirm;
import app.settings.SetAutoMode;
import app.settings.SetShowPopup;
import app.settings.SettingsViewModel;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsCallFragment;

public final class SettingsCallToggleHandler implements Function1 {
    public final int variant;
    public final SettingsCallFragment fragment;

    public SettingsCallToggleHandler(SettingsCallFragment settingsCallFragment, int i) {
        this.variant = i;
        this.fragment = settingsCallFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean. A null fails on unboxing and any other type fails the
        // cast, both before any job starts.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SettingsCallFragment settingsCallFragment = this.fragment;
        // 0 runs SetShowPopup, 1 SetShowBingoLingo, 2 SetAutoMode and 3 SetCallByBoardConfirm. 4
        // and any other value, negative included, run ApplyActiveTransaction.
        switch (this.variant) {
            case 0:
                SettingsViewModel viewModel = settingsCallFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetShowPopup(null, viewModel, booleanValue));
                break;
            case 1:
                SettingsViewModel viewModel2 = settingsCallFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetShowBingoLingo(null, viewModel2, booleanValue));
                break;
            case 2:
                SettingsViewModel viewModel3 = settingsCallFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetAutoMode(null, viewModel3, booleanValue));
                break;
            case 3:
                SettingsViewModel viewModel4 = settingsCallFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCallByBoardConfirm(null, viewModel4, booleanValue));
                break;
            default:
                SettingsViewModel viewModel5 = settingsCallFragment.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyActiveTransaction(null, viewModel5, booleanValue));
                break;
        }
        // Unit is returned only to satisfy Function1.
        return Unit.INSTANCE;
    }
}
