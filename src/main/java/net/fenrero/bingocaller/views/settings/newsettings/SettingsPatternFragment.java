/*
 * Shows the pattern settings screen. It also registers two activity-result launchers at
 * construction; both are built from PatternDocumentContract, with modes 1 and 0. onViewCreated
 * confirms each required child view exists, packs two preferences, the toolbar and a switch into a
 * SettingsPatternBinding, and attaches handlers that each receive this fragment and an index.
 * Results from both launchers go to SettingsPatternImportCallback, with index 0 for
 * pickFileLauncher and 1 for createFileLauncher. The shared SettingsViewModel is reached lazily
 * through viewModelLazy.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.SwitchChangeListener;

import bindings.SettingsPatternBinding;

import app.base.fragment.ClickHandler;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.SettingsViewModel;

import app.settings2.SettingsPatternImportCallback;
import app.settings2.PatternLifecycleLauncher;
import app.settings2.SettingsPatternOwnerSupplier;
import callbacks.PatternDocumentContract;
import app.settings2.SettingsPatternActions;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.widgets.SimplePreference;
import net.fenrero.bingocaller.widgets.SwitchPreference;



public final class SettingsPatternFragment extends Fragment {
    public SettingsPatternBinding binding;
    /**
     * The type argument lets getViewModel return the value without a cast.
     */
    public final ViewModelLazy<SettingsViewModel> viewModelLazy;
    /**
     * Built with PatternDocumentContract mode 1 and callback index 0.
     */
    public final ActivityResultLauncher pickFileLauncher;
    /**
     * Built with PatternDocumentContract mode 0 and callback index 1.
     */
    public final ActivityResultLauncher createFileLauncher;

    public SettingsPatternFragment() {
        super(R.layout.settings_pattern);
        final int Vividness = 0;
        final int i = 1;
        final int OnSurfaceStyle_OnBadgeStyle = 2;
        // The three suppliers fill ViewModelLazy's store, factory and extras slots in order.
        // Vividness (0) gives the store, OnSurfaceStyle_OnBadgeStyle (2) gives the factory and i
        // (1) gives the extras.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new SettingsPatternOwnerSupplier(this, Vividness), new SettingsPatternOwnerSupplier(this, OnSurfaceStyle_OnBadgeStyle), new SettingsPatternOwnerSupplier(this, i));
        final int CardPickerVM = 1;
        // A fragment must call registerForActivityResult before it is created. Registering in the
        // constructor meets that rule, while a later call such as one in onViewCreated would throw
        // IllegalStateException.
        final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new PatternDocumentContract(1), new SettingsPatternImportCallback(this, Vividness));
        // checkNotNullExpressionValue throws if registration returned null, so each final launcher
        // field holds a launcher once construction finishes.
        Intrinsics.checkNotNullExpressionValue(pickFileLauncher, "registerForActivityResult(...)");
        this.pickFileLauncher = pickFileLauncher;
        // CardPickerVM (1) is the callback index that marks results from this second launcher.
        final ActivityResultLauncher createFileLauncher = registerForActivityResult(new PatternDocumentContract(0), new SettingsPatternImportCallback(this, CardPickerVM));
        Intrinsics.checkNotNullExpressionValue(createFileLauncher, "registerForActivityResult(...)");
        this.createFileLauncher = createFileLauncher;
    }

    public final SettingsViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binds the layout's views; stops at the first one that is missing.
        int id = 2131296620;
        // Each lookup sets id first, so a missing view makes the exception at the end name that
        // view's resource.
        SimplePreference preference = (SimplePreference) ViewBindings.findChildViewById(view, 2131296620);
        if (preference != null) {
            id = 2131296675;
            SimplePreference preference1 = (SimplePreference) ViewBindings.findChildViewById(view, 2131296675);
            if (preference1 != null) {
                id = 2131296975;
                // This preference and the scroll view are only checked for presence, and neither
                // is kept in the binding.
                if ((SimplePreference) ViewBindings.findChildViewById(view, 2131296975) != null) {
                    id = 2131297026;
                    if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
                        id = 2131297139;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                        if (toolbar != null) {
                            id = 2131297160;
                            SwitchPreference preference2 = (SwitchPreference) ViewBindings.findChildViewById(view, 2131297160);
                            if (preference2 != null) {
                                // Casting view to CoordinatorLayout throws ClassCastException if
                                // the layout root is of another type.
                                binding = new SettingsPatternBinding((CoordinatorLayout) view, preference, preference1, toolbar, preference2);
                                // ClickHandler is shared with the root and support fragments,
                                // which pass 6 and 7, while this fragment passes 5.
                                toolbar.setNavigationOnClickListener(new ClickHandler(this, 5));
                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                                // Running in the view lifecycle scope ties
                                // PatternLifecycleLauncher to this view instance. It is cancelled
                                // in onDestroyView and started again if the view is recreated.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternLifecycleLauncher(this, null));
                                SettingsPatternBinding patternBinding = binding;
                                // The field is read back under the same uninitialized-property
                                // check that getBinding uses in the other fragments. It was
                                // assigned just above.
                                if (patternBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                                    throw null;
                                }
                                ((SwitchPreference) patternBinding.patternSwitch).actionListener = new SwitchChangeListener(this, 8);
                                ((SimplePreference) patternBinding.firstPreference).helper = new SettingsPatternActions(this, 0);
                                ((SimplePreference) patternBinding.secondPreference).helper = new SettingsPatternActions(this, 1);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup, and id still holds that lookup's resource
        // id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
