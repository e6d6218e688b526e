/*
 * A settings row combining an icon, title, summary and a Material Slider inflated from
 * settings_item_slider. It takes its initial title, enabled state, icon, value and range from
 * styled attributes. The slider alone stores value, range and step size, and the row's getters and
 * setters pass straight through to it. The summary is the text that formatter returns for a value
 * and is written by setValue. setFormatter installs the same function as the slider's label
 * formatter, and enabling or disabling the row is forwarded to its children.
 */
package net.fenrero.bingocaller.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import attr.Styleables;

import com.google.android.material.slider.Slider;

import databinding.SettingsItemSliderBinding;

import formatters.FunctionLabelFormatter;

import functions.UnaryFunction;

import net.fenrero.bingocaller.R;

import res.TypedArrays;

import sliders.DefaultFormatter;
import sliders.SliderChangeListener;
import sliders.SliderTouchListener;

import viewutils.ViewHelpers;

public final class SliderPreference extends ConstraintLayout {
    public static final int $stable = 0;
    public final SettingsItemSliderBinding binding;
    public UnaryFunction formatter;
    public UnaryFunction formatterBackup;
    public Float pendingValue;

    public SliderPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, R.style.AppTheme_SliderPreference);
        LayoutInflater.from(context).inflate(R.layout.settings_item_slider, this);
        // i always holds the id being looked up, so a null lookup leaves the exception below
        // naming that view; a missing summary, for example, leaves i at preference_summary.
        int i = R.id.preference_icon;
        ImageView imageView = (ImageView) ViewHelpers.findChildViewById(this, R.id.preference_icon);
        if (imageView != null) {
            i = R.id.preference_summary;
            TextView textView = (TextView) ViewHelpers.findChildViewById(this, R.id.preference_summary);
            if (textView != null) {
                i = R.id.preference_title;
                TextView textView2 = (TextView) ViewHelpers.findChildViewById(this, R.id.preference_title);
                if (textView2 != null) {
                    i = R.id.slider;
                    Slider slider = (Slider) ViewHelpers.findChildViewById(this, R.id.slider);
                    if (slider != null) {
                        SettingsItemSliderBinding newBinding = new SettingsItemSliderBinding(this, imageView, textView, textView2, slider);
                        this.binding = newBinding;
                        // The default formatter must be in place before setValue below, because
                        // setValue calls it to build the summary.
                        this.formatter = DefaultFormatter.INSTANCE;
                        setSaveEnabled(true);
                        // Child views never take focus; the whole row acts as one control
                        setDescendantFocusability(393216);
                        setClickable(true);
                        setFocusable(true);
                        SliderChangeListener changeListener = new SliderChangeListener(this);
                        slider.q.add(changeListener);
                        SliderTouchListener touchListener = new SliderTouchListener(this);
                        slider.r.add(touchListener);
                        // Indices used: 3 title, 1 enabled (default true), 0 icon, 2 value
                        // (default 0.5), 5 lowest value (default 0.0), 6 highest value (default
                        // 1.0); the array is recycled only after every read.
                        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.SLIDER_PREFERENCE, 0, R.style.AppTheme_SliderPreference);
                        setTitle(TypedArrays.getText(typedArrayObtainStyledAttributes, 3));
                        setEnabled(typedArrayObtainStyledAttributes.getBoolean(1, true));
                        setIcon(typedArrayObtainStyledAttributes.getDrawable(0));
                        // setValue runs before the range is set, so the first summary is the
                        // default formatter applied to the attribute value, 0.5 when none is
                        // given.
                        setValue(typedArrayObtainStyledAttributes.getFloat(2, 0.5f));
                        setValueFrom(typedArrayObtainStyledAttributes.getFloat(5, 0.0f));
                        setValueTo(typedArrayObtainStyledAttributes.getFloat(6, 1.0f));
                        typedArrayObtainStyledAttributes.recycle();
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final boolean get_enabled() {
        return isEnabled();
    }

    /**
     * Only the title, summary and slider are toggled; the icon is left as it is.
     */
    private final void set_enabled(boolean z) {
        SettingsItemSliderBinding binding = this.binding;
        binding.preferenceTitle.setEnabled(z);
        binding.preferenceSummary.setEnabled(z);
        ((Slider) binding.slider).setEnabled(z);
    }

    public final UnaryFunction getFormatter() {
        return this.formatter;
    }

    public final Drawable getIcon() {
        return this.binding.preferenceIcon.getDrawable();
    }

    /**
     * Step size, value and range are not cached in this class; each getter reads the slider
     * directly.
     */
    public final float getStepSize() {
        return ((Slider) this.binding.slider).getStepSize();
    }

    public final CharSequence getSummary() {
        CharSequence text = this.binding.preferenceSummary.getText();
        return text;
    }

    public final CharSequence getTitle() {
        CharSequence text = this.binding.preferenceTitle.getText();
        return text;
    }

    public final float getValue() {
        return ((Slider) this.binding.slider).getValue();
    }

    public final float getValueFrom() {
        return ((Slider) this.binding.slider).getValueFrom();
    }

    public final float getValueTo() {
        return ((Slider) this.binding.slider).getValueTo();
    }

    @Override // android.view.View
    public void setEnabled(boolean z) {
        // The row's own flag is set first and then passed to the children, keeping isEnabled and
        // the children in step.
        super.setEnabled(z);
        set_enabled(z);
    }

    /**
     * The current summary is not rewritten here; it changes only on the next setValue call.
     */
    public final void setFormatter(UnaryFunction value) {
        ((Slider) this.binding.slider).setLabelFormatter(new FunctionLabelFormatter(value));
        this.formatter = value;
    }

    public final void setIcon(Drawable drawable) {
        SettingsItemSliderBinding binding = this.binding;
        boolean z = drawable == null;
        View view = binding.preferenceIcon;
        // A null drawable makes the icon INVISIBLE (4) rather than GONE, so it still takes up its
        // layout space.
        view.setVisibility(z ? 4 : 0);
        binding.preferenceIcon.setImageDrawable(drawable);
    }

    public final void setStepSize(float f) {
        ((Slider) this.binding.slider).setStepSize(f);
    }

    public final void setSummary(CharSequence charSequence) {
        this.binding.preferenceSummary.setText(charSequence);
    }

    public final void setTitle(CharSequence charSequence) {
        this.binding.preferenceTitle.setText(charSequence);
    }

    public final void setValue(float f) {
        // The summary comes from formatter, not from the slider's label, so the two agree only
        // while the same function is installed in both.
        setSummary((CharSequence) this.formatter.invoke(Float.valueOf(f)));
        ((Slider) this.binding.slider).setValue(f);
    }

    public final void setValueFrom(float f) {
        ((Slider) this.binding.slider).setValueFrom(f);
    }

    public final void setValueTo(float f) {
        ((Slider) this.binding.slider).setValueTo(f);
    }
}
