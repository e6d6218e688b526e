/*
 * Saves the call order picked in a dialog and then leaves the dialog. invoke is reached through
 * the Kotlin Function0 interface. It takes the view model from the dialog's lazy viewModel holder,
 * stores the order chosen by the variant and calls navigateUp on the dialog's NavController.
 */
package app.settings2;

import app.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.fenrero.bingocaller.data.CallOrder;
import androidx.navigation.fragment.NavHostFragment;

import net.fenrero.bingocaller.views.settings.newsettings.CallOrderDialog;

/**
 * Each variant passes one CallOrder to the view model's saveCallOrder and then navigates up.
 * Variant 2 and any higher value pass Descending.
 */
public final class CallOrderActions implements Function0 {
    public final int variant;
    public final CallOrderDialog dialog;

    public CallOrderActions(CallOrderDialog callOrderDialog, int i) {
        this.variant = i;
        this.dialog = callOrderDialog;
    }

    @Override
    public final Object invoke() {
        // 0 maps to Random and 1 to Ascending. Negative values also reach the default branch.
        switch (this.variant) {
            case 0:
                CallOrderDialog callOrderDialog = this.dialog;
                ((SettingsViewModel) callOrderDialog.viewModel.getValue()).saveCallOrder(CallOrder.Random);
                NavHostFragment.findNavController(callOrderDialog).navigateUp();
                break;
            case 1:
                CallOrderDialog callOrderDialog2 = this.dialog;
                ((SettingsViewModel) callOrderDialog2.viewModel.getValue()).saveCallOrder(CallOrder.Ascending);
                NavHostFragment.findNavController(callOrderDialog2).navigateUp();
                break;
            default:
                CallOrderDialog callOrderDialog3 = this.dialog;
                ((SettingsViewModel) callOrderDialog3.viewModel.getValue()).saveCallOrder(CallOrder.Descending);
                NavHostFragment.findNavController(callOrderDialog3).navigateUp();
                break;
        }
        // The Unit result carries nothing; it exists to meet the Function0 signature.
        return Unit.INSTANCE;
    }
}
