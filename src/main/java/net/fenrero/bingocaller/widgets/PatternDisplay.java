/*
 * Shows one pattern as a bingo card view with optional name, description and summary text views,
 * all bound from an inflated layout. The constructor always attaches a new PatternCard model to
 * the card view. In the layout editor preview it also fills the texts with sample content. The
 * public fields copy the binding's views so callers can reach them directly or through the
 * getters; only the card view is checked to be non-null.
 */
package net.fenrero.bingocaller.widgets;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.PatternDisplayBinding;

import com.upscoot.bingoutils.PatternCard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.upscoot.bingoutils.BingoCardView;

import net.fenrero.bingocaller.R;

import widgetsupport.PatternDisplayComponent;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.security.SecureRandom;
import java.util.ArrayList;


@SuppressLint("SetTextI18n")
public final class PatternDisplay extends ConstraintLayout implements GeneratedComponentManager<Object> {

    public ViewComponentManager componentManager;

    public final PatternDisplayBinding binding;

    public final TextView description;

    public final TextView name;

    public final TextView summary;

    public final BingoCardView pattern;

    public final PatternDisplay root;

    /**
     * Keeps the constructor's component lookup to one run per instance.
     */
    public boolean injected;

    public PatternDisplay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        // The cast throws if the generated component is not a PatternDisplayComponent, so a wrong
        // setup fails while the view is built. The layout editor preview skips this step.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((PatternDisplayComponent) generatedComponent()).getClass();
        }

        LayoutInflater.from(context).inflate(2131493024, this);

        // Only the card view is required; a layout without it throws with the id's resource name.
        BingoCardView bingoView = ViewBindings.findChildViewById(this, R.id.pattern);

        if (bingoView == null) {
            String resourceId = getResources().getResourceName(R.id.pattern);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        // These three are looked up without a check, so each may be null, and the matching getter
        // then returns null.
        TextView descriptionText = ViewBindings.findChildViewById(this, R.id.description);
        TextView nameText = ViewBindings.findChildViewById(this, R.id.name);
        TextView summaryText = ViewBindings.findChildViewById(this, R.id.summary);

        binding = new PatternDisplayBinding(this, bingoView, descriptionText, nameText, summaryText);

        // Sample content for the layout editor preview
        if (isInEditMode()) {
            // Each sample text is guarded because its view may be absent from the layout.
            if (nameText != null) {
                nameText.setText("Pattern Display");
            }

            if (descriptionText != null) {
                descriptionText.setText("This is the PatternDisplay widget.");
            }

            if (summaryText != null) {
                summaryText.setText("3 free spaces and such...");
            }

            ArrayList<Integer> arrayList = new ArrayList<>();

            boolean[] flags = new boolean[25];

            // A new SecureRandom is made for each draw. The 25 booleans then decide which indices
            // go into the list below, in ascending order.
            for (int index = 0; index < 25; index++) {
                flags[index] = new SecureRandom().nextBoolean();
            }

            for (int index2 = 0; index2 < 25; index2++) {
                if (flags[index2]) {
                    arrayList.add(index2);
                }
            }
        }

        // Attached in both normal and preview mode, so the card view always has a model after
        // construction.
        PatternCard model = new PatternCard(context, false);

        this.binding.pattern.setBingoCard(model);

        // These final fields copy the binding's views and are assigned only after the binding is
        // complete.
        this.summary = this.binding.summary;
        this.name = this.binding.name;
        this.root = this.binding.root;
        this.description = this.binding.description;
        this.pattern = this.binding.pattern;
    }

    public final PatternDisplayBinding getBinding() {
        return this.binding;
    }

    public final TextView getDescription() {
        return this.description;
    }

    public final TextView getName() {
        return this.name;
    }

    public final BingoCardView getPattern() {
        return this.pattern;
    }

    public final View getRoot() {
        return this.root;
    }

    public final TextView getSummary() {
        return this.summary;
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call and reused for every later call.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }

        return componentManager.generatedComponent();
    }
}
