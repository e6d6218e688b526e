/*
 * Turns a choice in the call-by-board method dialog into a saved setting and closes the dialog.
 * The variant fixed at construction picks which CallByBoardMethod value invoke passes to
 * saveCallByBoardMethod on the view model held by the dialog's lazy viewModel. Every branch then
 * calls navigateUp on the dialog's NavController, so the dialog leaves the back stack after the
 * value is handed over.
 */
package app.settings2;

import app.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.fenrero.bingocaller.data.CallByBoardMethod;
import androidx.navigation.fragment.NavHostFragment;

import net.fenrero.bingocaller.views.settings.newsettings.CallByBoardMethodDialog;

public final class CallByBoardMethodActions implements Function0 {
    public final int variant;
    public final CallByBoardMethodDialog dialog;

    public CallByBoardMethodActions(CallByBoardMethodDialog callByBoardMethodDialog, int i) {
        this.variant = i;
        this.dialog = callByBoardMethodDialog;
    }

    @Override
    public final Object invoke() {
        // 0 saves LongPress and 1 saves SinglePress. Any other value, negative ones included,
        // falls to the default branch and saves Disabled.
        switch (this.variant) {
            case 0:
                CallByBoardMethodDialog callByBoardMethodDialog = this.dialog;
                ((SettingsViewModel) callByBoardMethodDialog.viewModel.getValue()).saveCallByBoardMethod(CallByBoardMethod.LongPress);
                NavHostFragment.findNavController(callByBoardMethodDialog).navigateUp();
                break;
            case 1:
                CallByBoardMethodDialog callByBoardMethodDialog2 = this.dialog;
                ((SettingsViewModel) callByBoardMethodDialog2.viewModel.getValue()).saveCallByBoardMethod(CallByBoardMethod.SinglePress);
                NavHostFragment.findNavController(callByBoardMethodDialog2).navigateUp();
                break;
            default:
                CallByBoardMethodDialog callByBoardMethodDialog3 = this.dialog;
                ((SettingsViewModel) callByBoardMethodDialog3.viewModel.getValue()).saveCallByBoardMethod(CallByBoardMethod.Disabled);
                NavHostFragment.findNavController(callByBoardMethodDialog3).navigateUp();
                break;
        }
        // Unit is returned only because Function0 must yield an object; callers get nothing from
        // it.
        return Unit.INSTANCE;
    }
}
