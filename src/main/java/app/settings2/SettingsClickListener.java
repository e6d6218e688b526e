/*
 * A single click listener that serves three roles, chosen by $kind. Kinds 0 and 1 handle preset
 * chips: they find the clicked chip's position in its ChipGroup, then either focus the text input
 * for the trailing "custom" chip or write the matching preset into the input. Kind 1 also stores a
 * speech rate for one time selection type. For two types, a preset of 31 is saved at once and the
 * selector closes. Any other kind wraps a HomeViewClickListener for a Snackbar action. Each chip
 * kind first reapplies insets to its fragment's root.
 */
package app.settings2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.fenrero.bingocaller.views.settings.newsettings.CustomBallCountDialog;
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectionType;
import net.fenrero.bingocaller.views.settings.newsettings.TimeSelectorFragment;

import app.base.fragment.HomeViewClickListener;
import app.databinding.AboutSettingsBinding;
import databinding.CastSettingsBinding;
import app.settings.SetPopupDuration;
import app.settings.SetCastPopupDuration;
import app.settings.SettingsViewModel;
import app.ui.InsetsHelper;

/**
 * Click handler shared by the ball count chips, the time selector chips and a notice action.
 */
public final class SettingsClickListener implements View.OnClickListener
{
    /**
     * Chooses the role; it also fixes which runtime types $fragment and $data must have for their
     * casts to succeed.
     */
    public final int $kind;
    public final Object $fragment;
    public final Object $data;

    /**
     * Kind 0 expects a CustomBallCountDialog and its int[] of presets. Kind 1 expects a
     * TimeSelectorFragment and its int[] of presets. Any other kind expects a Snackbar and a
     * HomeViewClickListener.
     */
    public SettingsClickListener(int kind, Object fragment, Object data)
    {
        this.$kind = kind;
        this.$fragment = fragment;
        this.$data = data;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.$kind) {
            case 0: {
                CustomBallCountDialog dialog = (CustomBallCountDialog)this.$fragment;
                AboutSettingsBinding binding = dialog.binding;
                ConstraintLayout root = (ConstraintLayout)binding.root;
                InsetsHelper.applyInsets(dialog, root);
                // The clicked view must be a child of the chip group, because its index is used to
                // pick the preset.
                int index = ((ChipGroup)dialog.binding.chipGroup).indexOfChild(view);
                int[] values = (int[])this.$data;
                // The chip after the preset values stands for a custom value typed into the input
                if (index == 5) {
                    ((TextInputEditText)dialog.binding.input).requestFocus();
                } else {
                    ((TextInputEditText)dialog.binding.input).clearFocus();
                    // The custom chip's index is fixed at 5 here, so chips 0 to 4 read values[0]
                    // to values[4]; for example chip 2 writes values[2] as text.
                    int value = values[index];
                    ((TextInputEditText)dialog.binding.input).setText(String.valueOf(value));
                }
                break;
            }

            case 1: {
                TimeSelectorFragment fragment = (TimeSelectorFragment)this.$fragment;
                CastSettingsBinding binding = fragment.binding;
                ConstraintLayout root = binding.root;
                InsetsHelper.applyInsets(fragment, root);
                // Here the custom chip sits right after the presets, so with four presets chip 4
                // focuses the input.
                int index = ((ChipGroup)fragment.binding.predefinedTimeContainer).indexOfChild(view);
                int[] values = (int[])this.$data;
                // The chip after the preset values stands for a custom value typed into the input
                if (index == values.length) {
                    ((TextInputEditText)fragment.binding.timeInput).requestFocus();
                } else {
                    ((TextInputEditText)fragment.binding.timeInput).clearFocus();
                    int value = values[index];
                    TimeSelectionType type = fragment.getTimeViewModel().type;
                    // The lookup table turns the type's ordinal into a case number. Cases 1 to 3
                    // write the preset as text, and case 4 stores it as the speech rate. Any other
                    // number throws NoWhenBranchMatchedException.
                    int[] typeMap = TimeSelectionOrdinals.timeSelectionTypeMap;
                    switch (typeMap[type.ordinal()]) {
                        case 1:
                        case 2:
                        case 3:
                            ((TextInputEditText)fragment.binding.timeInput).setText(String.valueOf(value));
                            break;
                        case 4:
                            // The speech rate is kept in hundredths; for example 150 is stored as
                            // is and shown through the format resource as 1.5.
                            fragment.speechRate = value;
                            CastSettingsBinding rateBinding = fragment.binding;
                            String formatted = fragment.getString(2131952088, Double.valueOf(value / 100.0));
                            ((TextView)rateBinding.speechRateText).setText(formatted);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    // A preset of 31 with mapped type 2 or 3 is saved right away, as the popup or
                    // cast popup duration, and the selector closes. Other values, and other types,
                    // only fill the input and wait for the user.
                    if (value == 31) {
                        switch (typeMap[fragment.getTimeViewModel().type.ordinal()]) {
                            case 2: {
                                SettingsViewModel viewModel = fragment.getViewModel();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPopupDuration(viewModel, 31, null));
                                fragment.dismiss();
                                break;
                            }
                            case 3: {
                                SettingsViewModel viewModel = fragment.getViewModel();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCastPopupDuration(viewModel, 31, null));
                                fragment.dismiss();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                break;
            }

            default: {
                // The wrapped listener runs first, and the notice is dismissed after it.
                Snackbar notice = (Snackbar)this.$fragment;
                ((HomeViewClickListener)this.$data).onClick(view);
                notice.dismiss();
            }
        }

    }
}
