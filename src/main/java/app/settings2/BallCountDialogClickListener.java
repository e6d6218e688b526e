/*
 * Saves or discards the ball count typed into the custom ball count dialog, depending on which
 * button was pressed. Both kinds first reapply insets to the dialog's root layout through
 * InsetsHelper. Only kinds other than 0 then read the dialog's input field, parse it, and start a
 * SetBallCount coroutine on the dialog's SettingsViewModel. The listener keeps no state of its
 * own; it reads the dialog's binding and view model at click time.
 */
package app.settings2;

import timber.log.Timber;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import android.content.DialogInterface;
import android.text.Editable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import net.fenrero.bingocaller.views.settings.newsettings.CustomBallCountDialog;

import app.databinding.AboutSettingsBinding;
import app.settings.SetBallCount;
import app.settings.SettingsViewModel;
import app.ui.InsetsHelper;

/**
 * Dialog button handler of the custom ball count dialog.
 */
public final class BallCountDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Chooses the branch in onClick: 0 only reapplies insets, and any other value also stores the
     * ball count.
     */
    public final int $kind;
    public final CustomBallCountDialog $ballCountDialog;

    public BallCountDialogClickListener(CustomBallCountDialog dialog, int kind)
    {
        this.$kind = kind;
        this.$ballCountDialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (this.$kind) {
            case 0: {
                CustomBallCountDialog dialog1 = this.$ballCountDialog;
                AboutSettingsBinding binding = dialog1.binding;
                ConstraintLayout root = (ConstraintLayout)binding.root;
                InsetsHelper.applyInsets(dialog1, root);
                break;
            }
            default: {
                CustomBallCountDialog dialog2 = this.$ballCountDialog;
                AboutSettingsBinding binding2 = dialog2.binding;
                ConstraintLayout rootView = (ConstraintLayout)binding2.root;
                InsetsHelper.applyInsets(dialog2, rootView);
                AboutSettingsBinding binding3 = dialog2.binding;

                // getText may return null, and in that case nothing is stored.
                Editable ballCount = ((TextInputEditText)binding3.input).getText();
                if (ballCount != null) {
                    try {
                        Integer it = StringsKt.toIntOrNull(ballCount.toString());
                        // Text that does not parse as an int falls back to 75, so "abc" or an
                        // empty field stores 75, while "90" stores 90. This code applies no range
                        // check.
                        int ball = 75;
                        if (it != null) {
                            ball = it;
                        }

                        SettingsViewModel viewModel = (SettingsViewModel)dialog2.viewModel.getValue();
                        // The save runs as a coroutine in the view model's scope, so the click
                        // handler returns without waiting for it.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetBallCount(viewModel, ball, null));
                    } catch (NumberFormatException e) {
                        Timber.e(e, "Error setting ball count");
                    }
                }
            }
        }

    }
}
