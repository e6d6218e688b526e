/*
 * Handles values from three flows for the pattern selector fragment, picked by the mode given at
 * construction: pattern events, the current sort method and the pattern list. Events either launch
 * work in the view model's scope or navigate to the editor, the sort method sets the status label,
 * and a list goes to the adapter. Each branch returns Unit without suspending.
 */
package app.patterns;

import app.data.dao.SortMethod;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;

public final class PatternCollector implements FlowCollector {
    /**
     * 0 means pattern events, 1 means the sort method, and any other value means the pattern list.
     */
    public final int mode;
    public final PatternSelectorFragment fragment;

    public PatternCollector(PatternSelectorFragment patternSelectorFragment, int i) {
        this.mode = i;
        this.fragment = patternSelectorFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        PatternSelectorViewModel viewModel;
        Unit unitValue = Unit.INSTANCE;
        PatternSelectorFragment patternSelectorFragment = this.fragment;
        switch (this.mode) {
            case 0:
                PatternEvent patternEvent = (PatternEvent) obj;
                // The action is matched by ordinal: 0 and 2 start a coroutine in the view model's
                // scope, with 0 also passing the pattern id; 1 opens the editor; any other ordinal
                // throws NoWhenBranchMatchedException.
                int ordinal = patternEvent.action.ordinal();
                long patternId = patternEvent.patternId;
                if (ordinal == 0) {
                    PatternSelectorFragment patternSelectorFragment2 = this.fragment;
                    KProperty[] delegatedProperties = PatternSelectorFragment.delegatedProperties;
                    viewModel = patternSelectorFragment2.getViewModel();
                    // Running in viewModelScope means the coroutine is cancelled with the view
                    // model, not with the fragment's view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternPresenceReporter(viewModel, patternId));
                } else if (ordinal == 1) {
                    NavController navController = NavHostFragment.findNavController(this.fragment);
                    Intrinsics.checkNotNullParameter(navController, "<this>");
                    NavDestination destination = navController.getCurrentDestination();
                    // Navigation happens only when a current destination exists and has an action
                    // with the editor id, so an event that arrives elsewhere in the graph is
                    // dropped instead of reaching navigate.
                    if (destination != null) {
                        if (destination.getAction(R.id.PatternEditorFragment) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("pattern_id", patternId);
                            navController.navigate(R.id.PatternEditorFragment, bundle);
                        }
                    }
                } else if (ordinal == 2) {
                    PatternSelectorFragment patternSelectorFragment3 = this.fragment;
                    KProperty[] delegatedProperties = PatternSelectorFragment.delegatedProperties;
                    viewModel = patternSelectorFragment3.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternAbsenceReporter(viewModel));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unitValue;
            case 1:
                SortMethod sortMethod = (SortMethod) obj;
                KProperty[] properties = PatternSelectorFragment.delegatedProperties;
                TextView filterStatusInfo = patternSelectorFragment.getBinding().statusText;
                // Each sort ordinal maps to its own string resource for the status text, and an
                // unknown ordinal throws NoWhenBranchMatchedException.
                int sortOrdinal = sortMethod.ordinal();
                int labelRes;
                if (sortOrdinal == 0) {
                    labelRes = 2131952150;
                } else if (sortOrdinal == 1) {
                    labelRes = 2131952152;
                } else if (sortOrdinal == 2) {
                    labelRes = 2131952151;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                filterStatusInfo.setText(patternSelectorFragment.getString(labelRes));
                return unitValue;
            default:
                Unit unitValue2 = Unit.INSTANCE;
                List list = (List) obj;
                // An empty list first clears the shown pattern by passing null to showPattern, and
                // is then still submitted to the adapter.
                if (list.isEmpty()) {
                    PatternSelectorFragment patternSelectorFragment4 = this.fragment;
                    PatternSelectorFragment.showPattern(patternSelectorFragment4, null);
                }
                PatternSelectorFragment patternSelectorFragment5 = this.fragment;
                PatternListAdapter patternListAdapter = patternSelectorFragment5.patternAdapter;
                // patternAdapter must be set before the first list arrives; if it is null, this
                // throws UninitializedPropertyAccessException naming "adapter".
                if (patternListAdapter != null) {
                    patternListAdapter.submitList(list);
                    return unitValue2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
