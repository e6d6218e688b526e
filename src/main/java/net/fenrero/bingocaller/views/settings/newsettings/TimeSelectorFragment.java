/*
 * Shows a dialog for picking one numeric setting, whose kind comes from the type in the navigation
 * arguments: a time for AutoCall, Popup or CastPopup, or a speech rate. From that type,
 * onCreateDialog picks preset values, an input range, a title and which controls are visible. It
 * adds one chip per preset, plus one extra chip for every type except SpeechRate, and wires the
 * chips and buttons to listener objects built with this fragment. Time types edit a text field
 * that getEnteredValue reads back. SpeechRate edits the speechRate field, which survives
 * recreation through onSaveInstanceState and the bundle passed to onCreateDialog.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.navigation.NavArgsLazy;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.CastSettingsBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.settings.SettingsViewModel;
import app.settings.NumberRangeInputFilter;

import app.settings2.TimeSelectorOwnerSupplier;
import app.settings2.TimeSelectorFragmentArgs;
import app.settings2.SettingsMarker;
import app.settings2.SettingsClickListener;
import settingsui.TimeStepListener;
import settingsui.TimeDialogButtonListener;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.NoWhenBranchMatchedException;

import kotlin.time.DurationUnit;
import app.settings2.DurationText;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

import com.google.android.material.chip.ChipGroup.LayoutParams;

public final class TimeSelectorFragment extends DialogFragment implements GeneratedComponentManager { // net.fenrero.bingocaller.views.settings.newsettings.TimeSelectorFragment
    public final ViewModelLazy viewModelLazy;
    /**
     * Holds the navigation arguments, from which the dialog reads type and current;
     * getTimeViewModel returns them.
     */
    public final NavArgsLazy timeViewModelLazy;

    public TimeSelectorFragment() {
        KClass viewModel = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);

        TimeSelectorOwnerSupplier ownerSupplier = new TimeSelectorOwnerSupplier(this, 0);
        TimeSelectorOwnerSupplier factorySupplier = new TimeSelectorOwnerSupplier(this, 1);
        TimeSelectorOwnerSupplier storeSupplier = new TimeSelectorOwnerSupplier(this, 2);

        this.viewModelLazy = new ViewModelLazy(
                viewModel,
                ownerSupplier,
                storeSupplier,
                factorySupplier
        );

        KClass settingsArgs = Reflection.getOrCreateKotlinClass(TimeSelectorFragmentArgs.class);

        TimeSelectorOwnerSupplier args = new TimeSelectorOwnerSupplier(this, 3);

        // NavArgsLazy builds TimeSelectorFragmentArgs from the bundle that supplier index 3
        // provides, and only when it is first read.
        this.timeViewModelLazy = new NavArgsLazy(
                settingsArgs,
                args
        );

        // The default of 100 lasts only until onCreateDialog, which overwrites it from the saved
        // bundle or from the arguments.
        this.speechRate = 100;
    }

    /**
     * Despite its name, returns the navigation arguments, not a view model.
     */
    public final TimeSelectorFragmentArgs getTimeViewModel() {
        return (TimeSelectorFragmentArgs) timeViewModelLazy.getValue();
    }

    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public CastSettingsBinding binding;
    public final Object componentLock = new Object();
    /**
     * Speech rate in hundredths, so 125 is displayed from the value 1.25; saved under the key
     * speechRate.
     */
    public int speechRate;

    @Override
    public final Object generatedComponent() {
        // Delegates to a(), which the onAttach overloads also call directly.
        return a();
    }

    public final Object a() {
        // Create the component manager once, even when called from several threads
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock because another thread may have created the manager
                // after the unlocked check.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach unless the flag read at the first attach is
        // set, in which case the first wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            this.ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so view models with injected constructors
        // can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    /**
     * Reads binding.timeInput directly, so it needs onCreateDialog to have set the binding first;
     * before that, the field access throws NullPointerException.
     */
    public final Integer getEnteredValue() {
        Integer returnValue = null;

        Editable text = ((TextInputEditText) this.binding.timeInput).getText();

        // A null Editable yields null without parsing.
        if (text != null) {
            String textString = text.toString();

            if (textString != null) {
                try {
                    // For example, "15" gives 15. An empty field or a number beyond int range
                    // throws NumberFormatException, which is logged and yields null, so callers
                    // have to handle null.
                    returnValue = Integer.parseInt(textString);
                }
                catch (NumberFormatException error) {
                    Timber.e(error, "Error with entered number");
                }
            }
        }

        return returnValue;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Only the first call builds the wrapper and reads the flag; later attaches keep both.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.ensureContextWrapper();

        // No field is injected. The cast makes sure the component exists and is a SettingsMarker,
        // throwing ClassCastException otherwise.
        if (!injected) {
            injected = true;
            ((SettingsMarker) a()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = this.contextWrapper;
        // Fails with IllegalStateException if an earlier attach wrapped a different activity; the
        // first attach passes because the wrapper is null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureContextWrapper();

        // The flag keeps the lookup to once when both overloads run for one attach.
        if (!injected) {
            injected = true;
            ((SettingsMarker) a()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflaters for this dialog get a context wrapper bound to it.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    // MARK: onCreateDialog

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int[] values;
        int id;
        NumberRangeInputFilter rangeFilter;
        String buttonText;
        TextInputLayout inputLayout;
        ChipGroup chipGroup;
        TextInputEditText inputField;
        AppCompatImageView decrementButton;
        AppCompatImageView incrementButton;
        TextView rateText;

        // A non-null bundle means the dialog is being recreated, so the rate saved by
        // onSaveInstanceState wins over the argument. For example, if the arguments say 100 and
        // the field held 125 at save time, 125 is restored. getInt gives 0 if the key is absent.
        if (bundle != null) {
            this.speechRate = bundle.getInt("speechRate");
        }
        else {
            // On first creation the field starts from the argument's current value for every type,
            // not only SpeechRate.
            this.speechRate = this.getTimeViewModel().current;
        }

        LayoutInflater layoutInflater = this.getLayoutInflater();

        // Inflated with no parent because setView attaches the root to the dialog later.
        View timeSelectorDialog = layoutInflater.inflate(2131492894, null, false);

        // id always holds the view that is being looked up, so a missing one can be reported
        if ((inputLayout = (TextInputLayout) ViewBindings.findChildViewById(timeSelectorDialog, id = 2131296404)) != null &&
                (chipGroup = (ChipGroup) ViewBindings.findChildViewById(timeSelectorDialog, id = 2131296405)) != null &&
                (inputField = (TextInputEditText) ViewBindings.findChildViewById(timeSelectorDialog, id = 2131296406)) != null &&
                (decrementButton = (AppCompatImageView) ViewBindings.findChildViewById(timeSelectorDialog, id = 2131296557)) != null &&
                (incrementButton = (AppCompatImageView) ViewBindings.findChildViewById(timeSelectorDialog, id = 2131296676)) != null &&
                (rateText = (TextView) ViewBindings.findChildViewById(timeSelectorDialog, id = 2131297163)) != null) {

            // The root must be a ConstraintLayout or the cast throws; all six found views are
            // stored.
            this.binding = new CastSettingsBinding(
                    (ConstraintLayout) timeSelectorDialog,
                    inputLayout,
                    chipGroup,
                    inputField,
                    decrementButton,
                    incrementButton,
                    rateText
            );

            // Presets per type: five for AutoCall, eight for Popup and CastPopup ending in 31, and
            // six for SpeechRate. The default branch cannot be reached while the enum has these
            // four constants.
            switch (this.getTimeViewModel().type) {
                case AutoCall:
                    values = new int[] {5, 10, 15, 20, 30};
                    break;
                case Popup:
                case CastPopup:
                    values = new int[] {1, 2, 3, 4, 5, 10, 15, 31};
                    break;
                case SpeechRate:
                    values = new int[] {50, 75, 90, 100, 125, 150};
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            TextInputEditText bindTimeInputEdit = (TextInputEditText) this.binding.timeInput;
            // Lets the soft keyboard open when the field gains focus.
            bindTimeInputEdit.setShowSoftInputOnFocus(true);

            switch (this.getTimeViewModel().type) {
                case AutoCall:
                    // The filter is built with bounds per type: 1 and 300 for AutoCall, 1 and 31
                    // for the popup types, and 5 and 300 for SpeechRate.
                    rangeFilter = new NumberRangeInputFilter(1, 300);
                    break;
                case Popup:
                case CastPopup:
                    rangeFilter = new NumberRangeInputFilter(1, 31);
                    break;
                case SpeechRate:
                    rangeFilter = new NumberRangeInputFilter(5, 300);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            InputFilter[] filters = new NumberRangeInputFilter[] { rangeFilter };
            TextInputEditText timePickerInput = ((TextInputEditText) this.binding.timeInput);
            // setFilters replaces any filters the field already had, so only this range filter
            // applies afterwards.
            timePickerInput.setFilters(filters);

            // One listener instance, built with the preset array, is shared by every chip added
            // below, including the extra chip.
            SettingsClickListener listener = new SettingsClickListener(1, this, values);
            // -2 is WRAP_CONTENT for both width and height; the same params object is reused for
            // every preset chip.
            LayoutParams layoutParams = new LayoutParams(-2, -2);

            // MARK: Now we can build the Chip options
            for (int amount : values) {
                // Chips are created with the fragment's getContext(), which returns the Hilt
                // wrapper.
                Chip buttonChip = new Chip(this.getContext(), null);

                switch (this.getTimeViewModel().type) {
                    case AutoCall:
                        // AutoCall labels come from DurationText with the amount in seconds, so
                        // preset 30 is passed as 30 seconds.
                        buttonText = String.valueOf(DurationText.of(
                                amount,
                                DurationUnit.SECONDS
                        ));
                        break;
                    case Popup:
                    case CastPopup: {
                        // For the popup types, preset 31 gets a fixed string resource label
                        // instead of a duration; the other presets are formatted in seconds, as
                        // for AutoCall.
                        if (amount == 31)
                            buttonText = this.getString(2131952060);
                        else
                            buttonText = String.valueOf(DurationText.of(
                                    amount,
                                    DurationUnit.SECONDS
                            ));

                        Intrinsics.checkNotNull(buttonText);
                        break;
                    }
                    case SpeechRate: {
                        // Speech rate presets are passed to the format string as multipliers: 125
                        // becomes 1.25 and 50 becomes 0.5.
                        buttonText = this.getString(
                                2131952088,
                                Double.valueOf(amount / 100.0)
                        );

                        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                buttonChip.setText(buttonText);
                buttonChip.setTextAppearance(this.getContext(), 2132017775);
                buttonChip.setOnClickListener(listener);
                ChipGroup bindPredefinedTimeContainer = (ChipGroup) this.binding.predefinedTimeContainer;
                // Chips are appended in array order, so the group shows them in the same order as
                // values.
                bindPredefinedTimeContainer.addView(buttonChip, layoutParams);
            }

            // Every type except speech rate gets one more chip
            TimeSelectionType type = this.getTimeViewModel().type;

            // For AutoCall, Popup and CastPopup, a chip with a fixed string label is appended
            // after the presets. It shares the preset listener and is added without the explicit
            // layout params.
            if (type != TimeSelectionType.SpeechRate) {
                Chip addNoAutoChip = new Chip(this.getContext(), null);
                addNoAutoChip.setOnClickListener(listener);
                addNoAutoChip.setTextAppearance(this.getContext(), 2132017775);
                addNoAutoChip.setText(2131951760);
                ChipGroup bindPredefinedTimeContainer2 = (ChipGroup) this.binding.predefinedTimeContainer;
                bindPredefinedTimeContainer2.addView(addNoAutoChip);
            }

            // Visibility uses the View constants: 0 is VISIBLE and 8 is GONE.
            switch (this.getTimeViewModel().type) {
                case AutoCall:
                case Popup:
                case CastPopup: {
                    TimeSelectorFragmentArgs nonNullArgs = this.getTimeViewModel();

                    // Time types prefill the input with the argument's current value, so current
                    // 15 shows "15"; speechRate is not used for these types.
                    String numberString = String.valueOf(nonNullArgs.current);
                    TextInputEditText bindTimeInput = (TextInputEditText) this.binding.timeInput;
                    bindTimeInput.setText(numberString);

                    TextInputLayout bindTimeInputContainer2 = (TextInputLayout) this.binding.timeInputContainer;
                    bindTimeInputContainer2.setVisibility(0);

                    TextView bindSpeechRateText = (TextView) this.binding.speechRateText;
                    bindSpeechRateText.setVisibility(8);
                    break;
                }
                case SpeechRate: {
                    // For SpeechRate, the step buttons and rate label are shown and the text input
                    // is hidden.
                    AppCompatImageView bindSpeechRateDecrement = (AppCompatImageView) this.binding.speechRateDecrement;
                    bindSpeechRateDecrement.setVisibility(0);

                    AppCompatImageView bindSpeechRateIncrement = (AppCompatImageView) this.binding.speechRateIncrement;
                    bindSpeechRateIncrement.setVisibility(0);

                    TextView bindSpeechRateText2 = (TextView) this.binding.speechRateText;
                    bindSpeechRateText2.setVisibility(0);

                    TextInputLayout bindTimeInputContainer3 = (TextInputLayout) this.binding.timeInputContainer;
                    bindTimeInputContainer3.setVisibility(8);

                    // Uses the same format resource as the chips, so speechRate 90 is displayed
                    // from the value 0.9.
                    String speechRateOutput = this.getString(
                            2131952088,
                            Double.valueOf(this.speechRate / 100.0)
                    );

                    TextView bindSpeechRateText3 = (TextView) this.binding.speechRateText;
                    bindSpeechRateText3.setText(speechRateOutput);

                    AppCompatImageView decrementView = (AppCompatImageView) this.binding.speechRateDecrement;
                    // The label is set here once from speechRate; the step listeners get this
                    // fragment and the indexes 0 and 1.
                    TimeStepListener speechRateDecrement = new TimeStepListener(this, 0);
                    decrementView.setOnClickListener(speechRateDecrement);

                    AppCompatImageView incrementView = (AppCompatImageView) this.binding.speechRateIncrement;
                    TimeStepListener speechRateIncrement = new TimeStepListener(this, 1);
                    incrementView.setOnClickListener(speechRateIncrement);
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // requireActivity() throws IllegalStateException if the dialog is not attached to an
            // activity.
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.requireActivity());

            int dialogTitle;

            // One title per type, with Popup and CastPopup sharing one.
            switch (this.getTimeViewModel().type) {
                case AutoCall:
                    dialogTitle = 2131952012;
                    break;
                case Popup:
                case CastPopup:
                    dialogTitle = 2131952062;
                    break;
                case SpeechRate:
                    dialogTitle = 2131952089;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            dialogBuilder.setTitle(dialogTitle);

            // Listener 0 goes on the negative button and listener 1 on the positive button.
            TimeDialogButtonListener primaryButtonListener = new TimeDialogButtonListener(this, 0);
            dialogBuilder.setNegativeButton(2131951675, primaryButtonListener);

            TimeDialogButtonListener secondaryButtonListener = new TimeDialogButtonListener(this, 1);
            dialogBuilder.setPositiveButton(2131951643, secondaryButtonListener);

            // The root holds the chip group and whichever input controls were made visible above.
            dialogBuilder.setView(this.binding.root);

            // create() only builds the dialog; DialogFragment shows it itself.
            return dialogBuilder.create();
        }
        else {
            // id holds the failed lookup because && stops there. For example, a missing rate text
            // puts that resource's name in the message.
            String missingId = timeSelectorDialog.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    // MARK: onSaveInstanceState

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Throws NullPointerException on a null bundle.
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreateDialog reads, so the value held in speechRate at save
        // time is restored on recreation.
        outState.putInt("speechRate", this.speechRate);
    }
}
