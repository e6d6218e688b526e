/*
 * Shows a list of patterns and, for the one picked, a card preview whose marked cells, free space,
 * name and description come from a PatternEntity. onViewCreated must run first: it wires the
 * toolbar and button listeners, creates the PatternCard and PatternListAdapter, and then launches
 * LifecycleStartedCollector on the view lifecycle scope. showPattern reads the adapter and card
 * that onViewCreated left in the fields. It moves the adapter's activePatternId to the new
 * pattern, refreshes only the rows that changed, and then switches the screen between its preview
 * and empty states. The binding and the view model are both resolved lazily, through delegates
 * built in the constructor.
 */
package net.fenrero.bingocaller.views.patterns.selector;

import utils.FragmentViewBindingDelegate;

import androidx.lifecycle.ViewModelLazy;

import listeners.SwitchChangeListener;

import databinding.PatternSelectorBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.base.fragment.InjectableFragment;

import app.patterns.LifecycleStartedCollector;
import app.patterns.PatternListAdapter;
import app.patterns.PatternSelectorBinder;
import app.patterns.PatternSelectorClickListener;
import app.patterns.PatternSelectorViewModel;

import com.upscoot.bingoutils.PatternCard;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fenrero.bingocaller.data.repository.db.PatternEntity;

public final class PatternSelectorFragment extends InjectableFragment {
    /**
     * Holds the property reference for _binding, which getBinding passes to
     * bindingDelegate.getValue on every access; index 0 is its only entry.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Card model shown in bingoCardView; it stays null until onViewCreated creates it, so
     * showPattern checks it before writing cells or free space.
     */
    public PatternCard bingoCard;
    /**
     * Adapter for patternList, assigned in onViewCreated; showPattern throws
     * UninitializedPropertyAccessException if it reads this before then.
     */
    public PatternListAdapter patternAdapter;

    public final FragmentViewBindingDelegate bindingDelegate;
    public final ViewModelLazy viewModelDelegate;

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(PatternSelectorFragment.class, "_binding", "get_binding()Lnet/fenrero/bingocaller/databinding/PatternSelectorBinding;", 0);
        delegatedProperties = new KProperty[]{propertyReference1Impl};
    }

    public PatternSelectorFragment() {
        super(3);
        // The binding is not stored in a plain field; the delegate builds it from
        // PatternSelectorBinder.BINDER when getBinding asks, and it is given a
        // SwitchChangeListener bound to this fragment.
        this.bindingDelegate = new FragmentViewBindingDelegate(this, PatternSelectorBinder.BINDER, new SwitchChangeListener(this, 7));
        // The lazy only ever returns this fragment, so the store, default factory and creation
        // extras all come from this fragment and the PatternSelectorViewModel lives in this
        // fragment's own store.
        Lazy<PatternSelectorFragment> publisherLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PatternSelectorViewModel.class), () -> publisherLazy.getValue().getViewModelStore(), () -> publisherLazy.getValue().getDefaultViewModelProviderFactory(), () -> publisherLazy.getValue().getDefaultViewModelCreationExtras());
    }

    /**
     * Applies entity as the selected pattern, or clears the selection when entity is null; a null
     * adapter ends in an exception before anything changes.
     */
    public static final void showPattern(PatternSelectorFragment fragment, PatternEntity entity) {
        PatternListAdapter adapter = fragment.patternAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A null entity maps to a null id, which the adapter then keeps as its active id.
        Long patternId;
        if (entity != null) {
            patternId = entity.getPatternid();
        } else {
            patternId = null;
        }
        Long previousId = adapter.activePatternId;
        // Rows are only rebound when the id really changes, so a repeat call with the same pattern
        // touches no rows but still redraws the preview below.
        if (!Intrinsics.areEqual(patternId, previousId)) {
            List currentList = adapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            Iterator iterator = currentList.iterator();
            int index = 0;
            // Linear search for the new id in the adapter's list: for ids [5, 7, 9] and new id 9
            // the loop stops with index 2, and an id not in the list ends with index -1.
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((PatternEntity) iterator.next()).getPatternid(), patternId)) {
                    break;
                }
                index++;
            }
            // activePatternId is set before notifying, so the rebound row already sees itself as
            // active.
            adapter.activePatternId = patternId;
            // An id missing from the list refreshes no row, but it is still stored as the active
            // id.
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
            // With previous id 7 in [5, 7, 9] the search finds position 1, so the old row redraws
            // without its active state; with no earlier selection this step is skipped.
            if (previousId != null) {
                // refresh the row of the previously selected pattern
                int previousIndex = -1;
                for (int position = 0; position < currentList.size(); position++) {
                    if (Intrinsics.areEqual(((PatternEntity) currentList.get(position)).getPatternid(), previousId)) {
                        previousIndex = position;
                        break;
                    }
                }
                if (previousIndex >= 0) {
                    adapter.notifyItemChanged(previousIndex);
                }
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the card and the select button appear only
        // while a pattern is selected.
        boolean selected = entity != null;
        fragment.getBinding().bingoCardView.setVisibility(selected ? 0 : 8);
        fragment.getBinding().selectButton.setVisibility(selected ? 0 : 8);
        if (entity != null) {
            // Turns the per-cell flags into a list of cell indices; flags [true, false, true] give
            // [0, 2].
            ArrayList<Integer> markedCells = new ArrayList<>();
            boolean[] statesAsArray = entity.getStatesAsArray();
            int length = statesAsArray.length;
            for (int cell = 0; cell < length; cell++) {
                if (statesAsArray[cell]) {
                    markedCells.add(Integer.valueOf(cell));
                }
            }
            PatternCard card = fragment.bingoCard;
            if (card != null) {
                card.setSelectedCells(markedCells);
            }
            PatternCard sameCard = fragment.bingoCard;
            if (sameCard != null) {
                sameCard.freeSpace = entity.getFreeSpace();
            }
            // The same card object is handed to the view again after its cells and free space
            // change, so the view draws the updated model.
            fragment.getBinding().bingoCardView.setBingoCard(fragment.bingoCard);
            fragment.getBinding().toolbar.setTitle(entity.getName());
            fragment.getBinding().toolbar.setSubtitle(entity.getDescription());
            fragment.getBinding().emptyText.setVisibility(8);
            fragment.getBinding().cardContainer.requestLayout();
            // let long titles and subtitles wrap; the last index past the children yields null
            ViewGroup toolbar = fragment.getBinding().toolbar;
            int childCount = toolbar.getChildCount();
            for (int child = 0; child <= childCount; child++) {
                View childAt = toolbar.getChildAt(child);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setSingleLine(false);
                }
            }
        } else {
            // Empty state: the card frame loses its click listener, and the toolbar falls back to
            // a title from a string resource with an empty subtitle.
            fragment.getBinding().cardFrame.setOnClickListener(null);
            fragment.getBinding().cardContainer.requestLayout();
            fragment.getBinding().emptyText.setVisibility(0);
            fragment.getBinding().emptyText.setText(fragment.getString(2131951966));
            fragment.getBinding().toolbar.setTitle(fragment.getString(2131952003));
            fragment.getBinding().toolbar.setSubtitle("");
        }
    }

    public final PatternSelectorBinding getBinding() {
        return (PatternSelectorBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final PatternSelectorViewModel getViewModel() {
        return (PatternSelectorViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The toolbar navigation, select, secondary and action buttons all use
        // PatternSelectorClickListener, told apart by the index 0, 1, 2 or 3.
        getBinding().toolbar.setNavigationOnClickListener(new PatternSelectorClickListener(this, 0));
        ViewGroup transitionLayout = getBinding().transitionLayout;
        // transitionLayout and its LayoutTransition are both treated as possibly null; type 4 is
        // LayoutTransition.CHANGING, which animates children that resize without being added or
        // removed.
        if (transitionLayout != null) {
            LayoutTransition layoutTransition = transitionLayout.getLayoutTransition();
            if (layoutTransition != null) {
                layoutTransition.enableTransitionType(4);
            }
        }
        getBinding().selectButton.setOnClickListener(new PatternSelectorClickListener(this, 1));
        getBinding().secondaryButton.setOnClickListener(new PatternSelectorClickListener(this, 2));
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // One card model is created per view and shared between bingoCardView and showPattern
        // through the bingoCard field.
        PatternCard bingoCardModel = new PatternCard(context, false);
        this.bingoCard = bingoCardModel;
        getBinding().bingoCardView.setBingoCard(bingoCardModel);
        RecyclerView recyclerView = getBinding().patternList;
        view.getContext();
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
        this.patternAdapter = new PatternListAdapter();
        RecyclerView recyclerView2 = getBinding().patternList;
        PatternListAdapter patternListAdapter = this.patternAdapter;
        if (patternListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView2.setAdapter(patternListAdapter);
        getBinding().actionButton.setOnClickListener(new PatternSelectorClickListener(this, 3));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Launched last, once the adapter and card exist, on the view lifecycle scope, so the
        // collector is cancelled when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleStartedCollector(this));
    }
}
