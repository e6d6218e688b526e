/*
 * Binds an inflated pattern selector layout to a PatternSelectorBinding by looking up each child
 * view by id. It is wrapped as a Kotlin function reference so it can be passed wherever a
 * View-to-binding function is expected. Required views are looked up one after another in nested
 * null checks. The first missing one ends the chain and is reported by its resource name. A few
 * views are looked up without a check and may be null in the binding.
 */
package app.patterns;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import databinding.PatternSelectorBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.upscoot.bingoutils.BingoCardView;

import kotlin.jvm.functions.Function1;

import net.fenrero.bingocaller.R;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own; the superclass stores only the reference's arity, owner, name and
 * signature.
 */
public final class PatternSelectorBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * The single instance used as the bind function; arity 1 because invoke takes one View.
     */
    public static final PatternSelectorBinder BINDER = new PatternSelectorBinder(1, PatternSelectorBinding.class, "bind", "bind(Landroid/view/View;)Lnet/fenrero/bingocaller/databinding/PatternSelectorBinding;", 0);

    public PatternSelectorBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i holds the id of the lookup in progress, so on failure the code after the nested block
        // can name exactly the view that was missing.
        int i = R.id.action_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.action_button);
        if (materialButton != null) {
            i = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
            if (appBarLayout != null) {
                i = R.id.caller_button;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.caller_button);
                if (button != null) {
                    i = R.id.contentLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                    if (constraintLayout != null) {
                        i = R.id.control;
                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.control);
                        if (materialCardView != null) {
                            i = R.id.controlLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.controlLayout);
                            if (linearLayout != null) {
                                // The two guidelines are looked up without a null check, so their
                                // absence does not fail the bind.
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.left_guideline);
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.right_guideline);
                                i = R.id.sample_card;
                                BingoCardView bingoCardView = (BingoCardView) ViewBindings.findChildViewById(view, R.id.sample_card);
                                if (bingoCardView != null) {
                                    i = R.id.selectorTitle;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.selectorTitle);
                                    if (textView != null) {
                                        i = R.id.selector_recycler;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.selector_recycler);
                                        if (recyclerView != null) {
                                            RecyclerView recyclerView2 = recyclerView;
                                            // The scroll view and selectorView are optional in the
                                            // same way; only the latter is passed to the binding.
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.selector_scroll);
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.selectorView);
                                            i = R.id.toggle;
                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.toggle);
                                            if (materialButton2 != null) {
                                                i = R.id.top_app_bar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.top_app_bar);
                                                if (materialToolbar != null) {
                                                    // The sort label of the layouts that have one.
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.status_text);
                                                    // statusText may be null here, unlike the required
                                                    // views passed before it.
                                                    return new PatternSelectorBinding(view, materialButton, button, materialCardView, linearLayout, bingoCardView, textView, recyclerView2, constraintLayout2, materialButton2, materialToolbar, statusText);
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
        // Reached only when a required lookup returned null; i then holds that view's id.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
