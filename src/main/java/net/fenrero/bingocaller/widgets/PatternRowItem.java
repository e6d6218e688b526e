/*
 * One row in a list of patterns: a card that holds a bingo card view, name, description and
 * summary texts, and edit, stats and delete buttons, all bound from an inflated layout. Most of
 * these views are required, and construction throws if any is missing. The selection indicator and
 * the play and stop buttons may be absent and are then null in the binding. Click listeners set on
 * the row go to the inner card, so taps count only on the card. The constructor also attaches a
 * new PatternCard model and, when the card has a layout transition, turns on one more transition
 * type.
 */
package net.fenrero.bingocaller.widgets;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import databinding.PatternRowItemBinding;

import com.upscoot.bingoutils.PatternCard;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.upscoot.bingoutils.BingoCardView;

import net.fenrero.bingocaller.R;

import widgetsupport.PatternRowItemComponent;

import kotlin.jvm.internal.Intrinsics;

import java.security.SecureRandom;
import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

@SuppressLint("SetTextI18n")
public final class PatternRowItem extends ConstraintLayout implements GeneratedComponentManager<Object> {

    /**
     * Built on the first generatedComponent call and reused afterwards.
     */
    public ViewComponentManager componentManager;

    public final PatternRowItemBinding binding;

    public final TextView description;

    public final TextView name;

    public final TextView summary;

    public final BingoCardView pattern;

    public final PatternRowItem root;

    /**
     * Keeps the constructor's component lookup to one run per instance.
     */
    public boolean injected;

    public PatternRowItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        // Throws during construction if the generated component is not a PatternRowItemComponent.
        // The layout editor preview skips this step.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((PatternRowItemComponent) generatedComponent()).getClass();
        }

        LayoutInflater.from(context).inflate(2131493026, this);

        // Every view checked from here on is mandatory. The first missing one, in this order,
        // throws with its resource name.
        MaterialDivider divider = ViewBindings.findChildViewById(this, R.id.divider);

        if (divider == null) {
            String resourceId = getResources().getResourceName(R.id.divider);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        Button deleteButton = ViewBindings.findChildViewById(this, R.id.deleteButton);

        if (deleteButton == null) {
            String resourceId = getResources().getResourceName(R.id.deleteButton);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        BingoCardView pattern = ViewBindings.findChildViewById(this, R.id.pattern);

        if (pattern == null) {
            String resourceId = getResources().getResourceName(R.id.pattern);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        MaterialCardView minCard = ViewBindings.findChildViewById(this, R.id.card);

        if (minCard == null) {
            String resourceId = getResources().getResourceName(R.id.card);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        TextView descriptionText = ViewBindings.findChildViewById(this, R.id.description);

        if (descriptionText == null) {
            String resourceId = getResources().getResourceName(R.id.description);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        TextView nameText = ViewBindings.findChildViewById(this, R.id.name);

        if (nameText == null) {
            String resourceId = getResources().getResourceName(R.id.name);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        TextView summaryText = ViewBindings.findChildViewById(this, R.id.summary);

        if (summaryText == null) {
            String resourceId = getResources().getResourceName(R.id.summary);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        Button statsButton = ViewBindings.findChildViewById(this, R.id.statsButton);

        if (statsButton == null) {
            String resourceId = getResources().getResourceName(R.id.statsButton);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        ConstraintLayout header = ViewBindings.findChildViewById(this, R.id.header);

        if (header == null) {
            String resourceId = getResources().getResourceName(R.id.header);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        Button editButton = ViewBindings.findChildViewById(this, R.id.editButton);

        if (editButton == null) {
            String resourceId = getResources().getResourceName(R.id.editButton);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        // The list's row state and buttons (optional, like in layouts without them).
        View selectedIndicator = ViewBindings.findChildViewById(this, R.id.selectedIndicator);
        Button playButton = ViewBindings.findChildViewById(this, R.id.playButton);
        Button stopButton = ViewBindings.findChildViewById(this, R.id.stopButton);

        // The three optional views are passed in as they are and may be null, so code that uses
        // them from the binding must check for null.
        PatternRowItemBinding patternRowItemBinding = new PatternRowItemBinding(this, deleteButton, pattern, minCard, descriptionText, nameText, summaryText, statsButton, header, editButton, selectedIndicator, playButton, stopButton);

        this.binding = patternRowItemBinding;

        // Sample content for the layout editor preview
        if (isInEditMode()) {
            // Unlike PatternDisplay, these calls need no null guards because the text views were
            // checked above.
            nameText.setText("A Pattern name");

            descriptionText.setText("Some description here.");

            summaryText.setText("3 free spaces and such");

            ArrayList<Integer> arrayList = new ArrayList<>();

            boolean[] flags = new boolean[25];

            // Draws 25 values with a new SecureRandom each time, then collects the indices that
            // came up true, in ascending order.
            for (int index = 0; index < 25; index++) {
                flags[index] = new SecureRandom().nextBoolean();
            }

            for (int index2 = 0; index2 < 25; index2++) {
                if (flags[index2]) {
                    arrayList.add(index2);
                }
            }
        }

        // Done in both normal and preview mode, so the card view always holds a model once
        // construction finishes.
        PatternCard model = new PatternCard(context, false);

        this.binding.pattern.setBingoCard(model);

        LayoutTransition layoutTransition = this.binding.card.getLayoutTransition();

        // getLayoutTransition returns null when the card has no transition set, and then this step
        // is skipped.
        if (layoutTransition != null) {
            layoutTransition.enableTransitionType(4);
        }

        // These final copies of the binding's views are assigned last because the binding must be
        // complete first.
        this.summary = this.binding.summary;
        this.name = this.binding.name;
        this.root = this.binding.root;
        this.description = this.binding.description;
        this.pattern = this.binding.pattern;
    }

    public final PatternRowItemBinding getBinding() {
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
    public final boolean hasOnClickListeners() {
        // Reports the card's listeners to match setOnClickListener below, so a listener set
        // through the row shows up here.
        return this.binding.card.hasOnClickListeners();
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        // The listener goes to the card and not to this layout, so only taps on the card trigger
        // it.
        this.binding.card.setOnClickListener(listener);
    }

    @Override
    public final Object generatedComponent() {
        // Created on the first call and reused for every later call.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }

        return componentManager.generatedComponent();
    }

    public static final int DEFAULT_VALUE = 0;
}
