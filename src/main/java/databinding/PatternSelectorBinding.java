/*
 * Holds the pattern selector's views as final fields set once by the constructor, and getRoot
 * returns root. The field names differ from the layout ids noted on each field. When wiring the
 * constructor, match views to parameters by those ids rather than by the field names.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.upscoot.bingoutils.BingoCardView;

/**
 * Views of the pattern selector layout (pattern_selector), bound by PatternSelectorBinder.
 */
public final class PatternSelectorBinding implements ViewBinding {
    /**
     * Typed as a plain View, so this binding does not fix the root's layout class.
     */
    public final View root;
    /** action_button: opens the sort menu. */
    public final MaterialButton actionButton;
    /** caller_button: a new pattern in the editor. */
    public final Button secondaryButton;
    /** control: the card of the current pattern. */
    public final MaterialCardView cardFrame;
    /** controlLayout */
    public final LinearLayout cardContainer;
    /** sample_card: the current pattern. */
    public final BingoCardView bingoCardView;
    /** selectorTitle: shown while no pattern is current. */
    public final TextView emptyText;
    /** selector_recycler */
    public final RecyclerView patternList;
    /** selectorView, absent from some layouts. */
    public final ConstraintLayout transitionLayout;
    /** toggle: stops using the current pattern. */
    public final MaterialButton selectButton;
    /** top_app_bar */
    public final MaterialToolbar toolbar;
    /** status_text: the sort order. */
    public final TextView statusText;

    /**
     * Takes twelve views in a fixed order. actionButton and selectButton are both MaterialButton,
     * so swapping them still compiles and binds each name to the other button.
     */
    public PatternSelectorBinding(View root, MaterialButton actionButton, Button secondaryButton, MaterialCardView cardFrame, LinearLayout cardContainer, BingoCardView bingoCardView, TextView emptyText, RecyclerView patternList, ConstraintLayout transitionLayout, MaterialButton selectButton, MaterialToolbar toolbar, TextView statusText) {
        this.root = root;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.cardFrame = cardFrame;
        this.cardContainer = cardContainer;
        this.bingoCardView = bingoCardView;
        this.emptyText = emptyText;
        this.patternList = patternList;
        // When the layout has no selectorView this field holds null, so every use must check it
        // first.
        this.transitionLayout = transitionLayout;
        this.selectButton = selectButton;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
