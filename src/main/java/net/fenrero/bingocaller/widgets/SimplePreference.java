/*
 * A clickable settings entry with an icon, a title and an optional summary, bound from an inflated
 * layout and set up from styled attributes with a default style resource. The constructor makes
 * the whole row clickable and focusable and installs a ClickHandler as its click listener. It then
 * passes the title, enabled flag, summary and icon through the public setters. setEnabled disables
 * both text views, setSummary hides the summary when it is empty, and setIcon hides the icon when
 * given null.
 */
package net.fenrero.bingocaller.widgets;

import app.di.PreferenceStyleable;

import databinding.AboutSettingsBinding;

import app.base.fragment.ClickHandler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.TypedArrayKt;
import androidx.viewbinding.ViewBindings;

public final class SimplePreference extends ConstraintLayout {

    public final AboutSettingsBinding binding;

    public Function0 helper;

    public SimplePreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2132017172, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater.from(context).inflate(2131493035, this);

        ImageView icon = ViewBindings.findChildViewById(this, 2131296951);

        if (icon == null) {
            String resourceId = getResources().getResourceName(2131296951);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        TextView summary = ViewBindings.findChildViewById(this, 2131296952);

        if (summary == null) {
            String resourceId = getResources().getResourceName(2131296952);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        TextView title = ViewBindings.findChildViewById(this, 2131296953);

        if (title == null) {
            String resourceId = getResources().getResourceName(2131296953);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        this.binding = new AboutSettingsBinding(this, icon, summary, title);

        setSaveEnabled(true);
        setDescendantFocusability(393216);
        // Unlike HeaderPreference, the row itself takes clicks and focus, so the click listener
        // set next can fire.
        setClickable(true);
        setFocusable(true);

        // The ClickHandler is built with this view and the integer 17 and becomes the row's click
        // listener.
        setOnClickListener(new ClickHandler(this, 17));

        int[] attrs = PreferenceStyleable.Preference;

        TypedArray styledAttributes = context.obtainStyledAttributes(
                attributeSet,
                attrs,
                0,
                2132017172);

        // The title is mandatory: getTextOrThrow throws if index 2 is unset in both the XML and
        // the default style.
        CharSequence text = TypedArrayKt.getTextOrThrow(styledAttributes, 2);

        setTitle(text);

        boolean enabled = false;

        // An absent enabled attribute means enabled.
        if (styledAttributes.getBoolean(1, true)) {
            enabled = true;
        }

        setEnabled(enabled);

        CharSequence summaryValue = styledAttributes.getText(3);

        // A missing summary becomes an empty string, which setSummary then hides.
        setSummary(summaryValue == null ? "" : summaryValue);

        Drawable drawable = styledAttributes.getDrawable(0);

        setIcon(drawable);

        // Recycled after the last read, because the array cannot be read once recycled.
        styledAttributes.recycle();
    }

    /**
     * Both title and summary follow the row's enabled state, unlike HeaderPreference, which has
     * only a title to update.
     */
    private void set_enabled(boolean enabled) {
        ((TextView) binding.title).setEnabled(enabled);
        ((TextView) binding.summary).setEnabled(enabled);
    }

    public final Drawable getIcon() {
        return ((ImageView) binding.icon).getDrawable();
    }

    public final CharSequence getSummary() {
        TextView textView = (TextView) binding.summary;

        CharSequence text = textView.getText();

        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");

        return text;
    }

    /**
     * Returns the summary view itself, for callers that need more than its text.
     */
    public final TextView getSummaryWidget() {
        TextView textView = (TextView) binding.summary;

        Intrinsics.checkNotNullExpressionValue(textView, "preferenceSummary");

        return textView;
    }

    public final CharSequence getTitle() {
        TextView textView = (TextView) binding.title;

        CharSequence text = textView.getText();

        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");

        return text;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        set_enabled(enabled);
    }

    public final void setIcon(Drawable drawable) {
        ImageView iconView = (ImageView) binding.icon;

        Intrinsics.checkNotNullExpressionValue(iconView, "preferenceIcon");

        boolean hidden = drawable == null;

        // The value used for the hidden case here differs from the one that
        // HeaderPreference.setIcon and setSummary use.
        iconView.setVisibility(hidden ? 4 : 0);

        ((ImageView) binding.icon).setImageDrawable(drawable);
    }

    public final void setSummary(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");

        ((TextView) binding.summary).setText(value);

        TextView summaryWidget = (TextView) binding.summary;
        Intrinsics.checkNotNullExpressionValue(summaryWidget, "preferenceSummary");

        // For example, "" has length 0 and hides the summary, while "On" shows it. The text is set
        // before this check, so an empty value also clears the old text.
        boolean hasText = value.length() > 0;

        summaryWidget.setVisibility(hasText ? 0 : 8);
    }

    public final void setTitle(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");

        ((TextView) binding.title).setText(value);
    }
}
