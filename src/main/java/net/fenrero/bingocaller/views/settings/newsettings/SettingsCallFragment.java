/*
 * Shows the calling settings screen and keeps it in step with the shared settings view model.
 * onViewCreated checks every required view and builds the binding. It then renders the current
 * SettingsEntity through bindSettings, starts a coroutine tied to the view lifecycle, and attaches
 * click, toggle and helper handlers. bindSettings turns one settings snapshot into checked states,
 * enabled states and summaries. It reads binding, so it can run only after onViewCreated has set
 * binding. Every handler receives the fragment plus a selector number that distinguishes the
 * preferences sharing one handler class.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.lifecycle.ViewModelLazy;

import net.fenrero.bingocaller.data.CallByBoardMethod;

import bindings.CallSettingsBinding;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.SettingsViewModel;

import app.settings2.CallSettingsStartCollector;
import app.settings2.SettingsCallActions;
import app.settings2.SettingsCallClickListener;
import app.settings2.SettingsCallOwnerSupplier;
import app.settings2.SettingsCallToggleHandler;

import com.google.android.material.appbar.MaterialToolbar;

import net.fenrero.bingocaller.data.CallOrder;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ranges.RangesKt;

import net.fenrero.bingocaller.data.repository.db.SettingsEntity;
import net.fenrero.bingocaller.widgets.SimplePreference;
import net.fenrero.bingocaller.widgets.SwitchPreference;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class SettingsCallFragment extends Fragment {
    public CallSettingsBinding binding;
    /**
     * Resolves SettingsViewModel the first time getViewModel is called.
     */
    public final ViewModelLazy viewModel$delegate;

    public SettingsCallFragment() {
        super(2131493040);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        SettingsCallOwnerSupplier storeProducer = new SettingsCallOwnerSupplier(this, 0);
        SettingsCallOwnerSupplier extrasProducer = new SettingsCallOwnerSupplier(this, 1);
        SettingsCallOwnerSupplier factoryProducer = new SettingsCallOwnerSupplier(this, 2);
        // The producer with selector 2 is passed as the factory producer and the one with selector
        // 1 as the extras producer, following ViewModelLazy's argument order.
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Writes every field of one settings snapshot into the preferences. If called before binding
     * exists, it throws NullPointerException on the first line.
     */
    public final void bindSettings(SettingsEntity getCurrentState) {
        binding.autoMode.setChecked(getCurrentState.getAutoMode());
        // The auto seconds row is editable only while auto mode is on.
        binding.autoSeconds.setEnabled(getCurrentState.getAutoMode());
        // For example, with a ball count of 75, isNinetyBall is false. The Bingo lingo switch is
        // then disabled, and popup duration stays enabled only if showPopup is true.
        boolean isNinetyBall = getCurrentState.getBallCount() == 90;
        // Popup duration matters when a popup is shown or Bingo lingo is announced (90-ball only)
        boolean popupDurationEnabled = getCurrentState.getShowPopup()
                || isNinetyBall && getCurrentState.getShowBingoLingo();
        binding.popupDuration.setEnabled(popupDurationEnabled);
        binding.showBingoLingo.setEnabled(isNinetyBall);
        String popupSummary;
        // The clamp to 1..31 is used only for this test. A value of 31 or more shows a fixed
        // string, and anything else shows a plural built from the raw value. For example, 45
        // clamps to 31 and gets the fixed text, and 5 gives the plural for 5. A value of 0 clamps
        // to 1, so it falls through and formats with quantity 0.
        if (RangesKt.coerceIn(getCurrentState.getPopupDuration(), 1, 31) == 31) {
            popupSummary = getResources().getString(2131952060);
        } else {
            popupSummary = getResources()
                    .getQuantityString(2131820549, getCurrentState.getPopupDuration(),
                    Integer.valueOf(getCurrentState.getPopupDuration()));
        }
        binding.popupDuration.setSummary(popupSummary);
        // The auto seconds plural is also the format argument of the auto mode summary, so both
        // rows show the same interval text.
        String autoSecondsSummary = getResources()
                .getQuantityString(2131820546, getCurrentState.getAutoSeconds(),
                Integer.valueOf(getCurrentState.getAutoSeconds()));
        binding.autoSeconds.setSummary(autoSecondsSummary);
        binding.autoMode.setSummary(getString(2131952009, autoSecondsSummary));
        // CallOrder.fromValue maps the stored value to an enum constant whose labelRes gives the
        // summary string.
        binding.callOrder.setSummary(getString(CallOrder.fromValue(getCurrentState.getCallOrder()).labelRes));
        binding.showPopup.setChecked(getCurrentState.getShowPopup());
        binding.showBingoLingo.setChecked(getCurrentState.getShowBingoLingo());
        binding.callByBoardConfirm.setChecked(getCurrentState.getCallByBoardConfirm());
        int methodLabelRes;
        // Switching on the ordinal covers three methods. Any further enum constant reaches default
        // and throws NoWhenBranchMatchedException, so adding a method needs a new case here.
        switch (getCurrentState.getCallByBoardMethod().ordinal()) {
            case 0:
                methodLabelRes = 2131952018;
                break;
            case 1:
                methodLabelRes = 2131952019;
                break;
            case 2:
                methodLabelRes = 2131952020;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        binding.reverseCall.setChecked(getCurrentState.getReverseCallAvailable());
        binding.callByBoardMethod.setSummary(getString(methodLabelRes));
        // The confirm switch is enabled unless the call-by-board method is Disabled.
        binding.callByBoardConfirm.setEnabled(getCurrentState.getCallByBoardMethod() != CallByBoardMethod.Disabled);
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = 2131296401;
        SwitchPreference autoModePreference = (SwitchPreference) ViewBindings.findChildViewById(view, 2131296401);
        // Each lookup is nested inside the previous success, so missingId always holds the id of
        // the first view not found.
        if (autoModePreference != null) {
            missingId = 2131296402;
            SimplePreference autoSecondsPreference =
                    (SimplePreference) ViewBindings.findChildViewById(view, 2131296402);
            if (autoSecondsPreference != null) {
                missingId = 2131296459;
                SwitchPreference callByBoardConfirmPreference =
                        (SwitchPreference) ViewBindings.findChildViewById(view, 2131296459);
                if (callByBoardConfirmPreference != null) {
                    missingId = 2131296460;
                    SimplePreference callByBoardMethodPreference =
                            (SimplePreference) ViewBindings.findChildViewById(view, 2131296460);
                    if (callByBoardMethodPreference != null) {
                        missingId = 2131296461;
                        SimplePreference callOrderPreference =
                                (SimplePreference) ViewBindings.findChildViewById(view, 2131296461);
                        if (callOrderPreference != null) {
                            missingId = 2131296467;
                            SimplePreference popupDurationPreference =
                                    (SimplePreference) ViewBindings.findChildViewById(view, 2131296467);
                            if (popupDurationPreference != null) {
                                missingId = 2131297026;
                                if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                                    missingId = 2131297035;
                                    SwitchPreference showBingoLingoPreference =
                                            (SwitchPreference) ViewBindings.findChildViewById(view, 2131297035);
                                    if (showBingoLingoPreference != null) {
                                        missingId = 2131297036;
                                        SwitchPreference showPopupPreference =
                                                (SwitchPreference) ViewBindings.findChildViewById(view, 2131297036);
                                        if (showPopupPreference != null) {
                                            missingId = 2131297056;
                                            SwitchPreference reverseCallPreference =
                                                    (SwitchPreference) ViewBindings.findChildViewById(view, 2131297056);
                                            if (reverseCallPreference != null) {
                                                missingId = 2131297139;
                                                MaterialToolbar toolbar =
                                                        (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                                                if (toolbar != null) {
                                                    // The cast requires a CoordinatorLayout root, which
                                                    // the binding keeps as root for the layout
                                                    // transition set up below.
                                                    binding = new CallSettingsBinding((CoordinatorLayout) view,
                                                            autoModePreference, autoSecondsPreference,
                                                            callByBoardConfirmPreference, callByBoardMethodPreference,
                                                            callOrderPreference, popupDurationPreference,
                                                            showBingoLingoPreference, showPopupPreference,
                                                            reverseCallPreference, toolbar);
                                                    // Renders the view model's current value once,
                                                    // straight away, so the screen shows the present
                                                    // settings without waiting for the coroutine started
                                                    // below.
                                                    bindSettings((SettingsEntity) (
                                                            getViewModel().settingsState).getValue());
                                                    // The root must already have a LayoutTransition,
                                                    // because getLayoutTransition returns null
                                                    // otherwise. Enabling CHANGING also animates rows
                                                    // whose size changes, not only rows that are added
                                                    // or removed.
                                                    binding.root.getLayoutTransition()
                                                            .enableTransitionType(LayoutTransition.CHANGING);
                                                    binding.toolbar.setNavigationOnClickListener(
                                                            new SettingsCallClickListener(this, 0));
                                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                    // Scoped to the view lifecycle, so it is cancelled
                                                    // when the view is destroyed.
                                                    BuildersKt.launch(
                                                            LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                            new CallSettingsStartCollector(this, null));
                                                    // Auto seconds uses a plain click listener, while
                                                    // popup duration, call order and call-by-board
                                                    // method use SettingsCallActions helpers with
                                                    // selectors 0, 1 and 2.
                                                    binding.autoSeconds.setOnClickListener(
                                                            new SettingsCallClickListener(this, 1));
                                                    binding.popupDuration.helper =
                                                            new SettingsCallActions(this, 0);
                                                    // Each of the five switches gets a
                                                    // SettingsCallToggleHandler whose selector, 0 to 4,
                                                    // distinguishes it within the shared handler class.
                                                    binding.showPopup.onCheckedChangeListener =
                                                            new SettingsCallToggleHandler(this, 0);
                                                    binding.showBingoLingo.onCheckedChangeListener =
                                                            new SettingsCallToggleHandler(this, 1);
                                                    binding.autoMode.onCheckedChangeListener =
                                                            new SettingsCallToggleHandler(this, 2);
                                                    binding.callByBoardConfirm.onCheckedChangeListener =
                                                            new SettingsCallToggleHandler(this, 3);
                                                    binding.reverseCall.onCheckedChangeListener =
                                                            new SettingsCallToggleHandler(this, 4);
                                                    binding.callOrder.helper =
                                                            new SettingsCallActions(this, 1);
                                                    binding.callByBoardMethod.helper =
                                                            new SettingsCallActions(this, 2);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId identifies the
        // absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
