/*
 * Shows keyboard shortcuts in a vertical RecyclerView under a toolbar whose navigation button uses
 * ClickHandler index 2. The base Fragment inflates the layout passed to the constructor.
 * onViewCreated then checks for three required views, builds the binding, attaches a fresh
 * ShortcutAdapter and launches ShortcutsLifecycleLauncher on the view lifecycle scope.
 * onDestroyView undoes the adapter wiring, so each new view gets its own adapter.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelLazy;

import databinding.KeyboardShortcutsBinding;

import app.base.fragment.ClickHandler;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsViewModel;

import app.settings2.ShortcutAdapter;
import app.settings2.ShortcutsLifecycleLauncher;
import app.settings2.ShortcutsStoreSupplier;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.fenrero.bingocaller.R;



public final class KeyboardShortcutsFragment extends Fragment {

    /**
     * ViewModelLazy takes producers in store, factory, extras order, matching
     * ShortcutsStoreSupplier indices 0, 2 and 1.
     */
    public final ViewModelLazy viewModel;
    public ShortcutAdapter shortcutsAdapter;
    public KeyboardShortcutsBinding binding;

    public KeyboardShortcutsFragment() {
        // Passing the layout resource lets the base class inflate it, so the view given to
        // onViewCreated is that layout's root.
        super(R.layout.keyboard_shortcuts);
        KClass kClassOf = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        this.viewModel = new ViewModelLazy(kClassOf, new ShortcutsStoreSupplier(this, 0), new ShortcutsStoreSupplier(this, 2), new ShortcutsStoreSupplier(this, 1));
    }

    @Override
    public final void onDestroyView() {
        // Throws if onViewCreated never assigned the binding, before the base teardown runs.
        KeyboardShortcutsBinding keyboardShortcutsBinding = this.binding;
        if (keyboardShortcutsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter is detached from the list and the field cleared before super, because
        // onViewCreated creates a new adapter for each view.
        keyboardShortcutsBinding.shortcutList.setAdapter(null);
        this.shortcutsAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // missingId tracks the lookup in progress; the NestedScrollView is checked for presence
        // only.
        int missingId = 2131297026;
        if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297026) != null) {
            missingId = 2131297030;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297030);
            if (recyclerView != null) {
                missingId = 2131297139;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                if (toolbar != null) {
                    // the layout's root is expected to be a CoordinatorLayout
                    CoordinatorLayout layout = (CoordinatorLayout) view;
                    // Only the list and the toolbar go into the binding.
                    this.binding = new KeyboardShortcutsBinding(recyclerView, toolbar);
                    toolbar.setNavigationOnClickListener(new ClickHandler(this, 2));
                    ShortcutAdapter shortcutAdapter = new ShortcutAdapter();
                    KeyboardShortcutsBinding keyboardShortcutsBinding = this.binding;
                    if (keyboardShortcutsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The adapter is attached before the layout manager; the layout manager uses
                    // orientation 1, which is vertical and not reversed.
                    keyboardShortcutsBinding.shortcutList.setAdapter(shortcutAdapter);
                    this.shortcutsAdapter = shortcutAdapter;
                    KeyboardShortcutsBinding keyboardShortcutsBinding2 = this.binding;
                    if (keyboardShortcutsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    getContext();
                    keyboardShortcutsBinding2.shortcutList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                    // Started after the list is fully wired, on the view lifecycle scope, so the
                    // job ends when this view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortcutsLifecycleLauncher(this, null));
                    return;
                }
            }
        }
        // Names the first missing required view; with the scroll view and the list found but no
        // toolbar, it names the toolbar's ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
