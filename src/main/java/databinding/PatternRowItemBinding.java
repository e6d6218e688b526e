/*
 * Holds a pattern row's views as final fields set once by the constructor; getRoot returns the
 * PatternRowItem widget. The four getters at the end return fields under other names and look
 * nothing up. The binding is also reached as the widget's binding: the sheet constructor in
 * SettingsPatternBinding hides editButton and playButton through it.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.upscoot.bingoutils.BingoCardView;

import net.fenrero.bingocaller.widgets.PatternRowItem;

/**
 * Views of the PatternRowItem widget (pattern_row_item).
 */
public final class PatternRowItemBinding implements ViewBinding {
    public final PatternRowItem root;
    public final Button deleteButton;
    /** The pattern's preview. */
    public final BingoCardView pattern;
    public final MaterialCardView card;
    public final TextView description;
    public final TextView name;
    public final TextView summary;
    public final Button statsButton;
    public final ConstraintLayout header;
    public final Button editButton;
    /** Shown on the row the user tapped. */
    public final View selectedIndicator;
    /** Makes the row's pattern the current one. */
    public final Button playButton;
    /** Shown instead of playButton on the current pattern's row. */
    public final Button stopButton;

    /**
     * Takes thirteen views in a fixed order. Five are Button and three are TextView, so swapped
     * arguments still compile and bind the wrong view.
     */
    public PatternRowItemBinding(PatternRowItem root, Button deleteButton, BingoCardView pattern, MaterialCardView card, TextView description, TextView name, TextView summary, Button statsButton, ConstraintLayout header, Button editButton, View selectedIndicator, Button playButton, Button stopButton) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.pattern = pattern;
        this.card = card;
        this.description = description;
        this.name = name;
        this.summary = summary;
        this.statsButton = statsButton;
        this.header = header;
        this.editButton = editButton;
        this.selectedIndicator = selectedIndicator;
        this.playButton = playButton;
        this.stopButton = stopButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The quick actions sheet's names (QuickActionsStateCollector) for the preview and its texts. */
    public BingoCardView getPatternCard() {
        return pattern;
    }

    public TextView getPatternName() {
        return name;
    }

    public TextView getPatternDescription() {
        return description;
    }

    /**
     * Returns summary, not description; the text fields keep their layout names while the getters
     * use the sheet's names.
     */
    public TextView getPatternInfo() {
        return summary;
    }
}
