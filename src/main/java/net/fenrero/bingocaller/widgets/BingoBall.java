/*
 * Builds a ball widget from an inflated layout that holds an icon and a text view, keeps both in
 * an IconTextBinding, and exposes a tint setter plus a text getter and setter. setColor, setText
 * and getText all read the binding, so they depend on the constructor having finished inflating
 * and binding.
 */
package net.fenrero.bingocaller.widgets;

import databinding.IconTextBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class BingoBall extends ConstraintLayout {

    public final IconTextBinding binding;

    public BingoBall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        // Inflates straight into this layout, so the icon and text become its own children and can
        // be looked up on this view below.
        LayoutInflater.from(context).inflate(2131492896, this);

        AppCompatImageView icon = ViewBindings.findChildViewById(this, 2131296416);

        // A layout without the icon fails construction here with the missing id's resource name,
        // instead of failing later inside setColor.
        if (icon == null) {
            String resourceId = getResources().getResourceName(2131296416);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        AppCompatTextView text = ViewBindings.findChildViewById(this, 2131296417);

        if (text == null) {
            String resourceId = getResources().getResourceName(2131296417);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        binding = new IconTextBinding(this, icon, text);
    }

    public final void setColor(int color) {
        AppCompatImageView iconView = (AppCompatImageView) this.binding.icon;

        // valueOf gives a single color for every view state, so the tint stays the same when the
        // view is pressed or disabled.
        ColorStateList colorStateList = ColorStateList.valueOf(color);

        iconView.setImageTintList(colorStateList);
    }

    public final void setText(String text) {
        AppCompatTextView textView = (AppCompatTextView) this.binding.text;

        textView.setText(text);
    }

    /** The ball's text (for Kotlin's `text` property next to setText). */
    public final String getText() {
        return ((AppCompatTextView) this.binding.text).getText().toString();
    }
}
