/*
 * A settings section header built from an inflated icon-and-title layout and set up once from
 * styled attributes. The constructor reads the title, the enabled flag and the icon from the
 * attribute set with a default style resource. It passes each value through the public setters, so
 * the same rules apply as for later calls. setEnabled also disables the title, and setIcon hides
 * the icon view when given null.
 */
package net.fenrero.bingocaller.widgets;

import app.di.PreferenceStyleable;

import databinding.IconTextBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.TypedArrayKt;
import androidx.viewbinding.ViewBindings;

public final class HeaderPreference extends ConstraintLayout {

    public final IconTextBinding binding;

    public HeaderPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2132017165, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        LayoutInflater.from(context).inflate(2131493034, this);

        ImageView icon = ViewBindings.findChildViewById(this, 2131296951);

        if (icon == null) {
            String resourceId = getResources().getResourceName(2131296951);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        TextView title = ViewBindings.findChildViewById(this, 2131296953);

        if (title == null) {
            String resourceId = getResources().getResourceName(2131296953);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        binding = new IconTextBinding(this, icon, title);

        setSaveEnabled(true);
        setDescendantFocusability(393216);
        // The header is neither clickable nor focusable, unlike SimplePreference, which sets both
        // to true.
        setClickable(false);
        setFocusable(false);

        int[] attrs = PreferenceStyleable.PreferenceHeader;

        TypedArray styledAttributes = context.obtainStyledAttributes(
                attributeSet,
                attrs,
                0,
                2132017165);

        // The title is required: getTextOrThrow throws when index 2 has no value in either the XML
        // or the default style.
        CharSequence text = TypedArrayKt.getTextOrThrow(styledAttributes, 2);

        setTitle(text);

        boolean enabled = false;

        // Enabled defaults to true when the attribute is absent.
        if (styledAttributes.getBoolean(1, true)) {
            enabled = true;
        }

        setEnabled(enabled);

        Drawable drawable = styledAttributes.getDrawable(0);

        // A missing drawable gives null, which setIcon turns into a hidden icon.
        setIcon(drawable);

        // Recycled only after all three reads, because the array cannot be read once recycled.
        styledAttributes.recycle();
    }

    private void set_enabled(boolean enabled) {
        ((TextView) binding.text).setEnabled(enabled);
    }

    public final Drawable getIcon() {
        return ((ImageView) binding.icon).getDrawable();
    }

    public final CharSequence getTitle() {
        TextView textView = (TextView) binding.text;

        CharSequence text = textView.getText();

        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");

        return text;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The title's enabled state follows the header's, so a disabled header shows a disabled
        // title.
        super.setEnabled(enabled);

        set_enabled(enabled);
    }

    public final void setIcon(Drawable drawable) {
        ImageView iconView = (ImageView) binding.icon;

        Intrinsics.checkNotNullExpressionValue(iconView, "preferenceIcon");

        // Only the null check decides visibility, so a non-null drawable shows the icon again
        // after it was hidden.
        boolean hidden = drawable == null;

        iconView.setVisibility(hidden ? 8 : 0);

        ((ImageView) binding.icon).setImageDrawable(drawable);
    }

    public final void setTitle(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");

        ((TextView) binding.text).setText(value);
    }
}
