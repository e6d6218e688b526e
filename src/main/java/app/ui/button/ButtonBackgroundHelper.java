/*
 * Builds and updates the layered background of a MaterialButton. It is a RippleDrawable whose
 * content is an inset LayerDrawable holding a transparent background layer under a tinted
 * foreground layer, plus a white mask that bounds the ripple. rebuildBackground() creates all
 * three ShapedDrawables from the current fields and installs them on the button, while
 * updatePadding(), updateShapeAppearance() and updateStrokeColors() change parts in place.
 * getLayer() reaches the two content layers through the ripple's first layer and returns null
 * until a background has been built, so the shape and stroke updates do nothing before the first
 * rebuild.
 */
package app.ui.button;

import common.CoroutineBuilders;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import effect.GlowSpec;

import ripple.RippleColors;

import shape.AppearanceModel;
import shape.ShapeAppearanceStates;
import shape.ShapeHolder;
import shape.ShapedDrawable;

public final class ButtonBackgroundHelper {
    public final MaterialButton button;
    public AppearanceModel shapeAppearanceModel;
    public ShapeAppearanceStates shapeAppearance;
    public ShapedDrawable maskDrawable;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public int rippleAlpha;
    public int cornerRadius;
    public int insetRight;
    public int insetBottom;
    public int insetLeft;
    public int insetTop;
    public GlowSpec glowColor;

    public boolean useThemeColor = false;
    /**
     * While false, updatePadding() rebuilds the whole background so that new insets take effect;
     * once true, the insets are only stored.
     */
    public boolean layoutReady = false;
    public boolean invalidated = false;

    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean checked;
    public boolean enabled = true;
    public RippleDrawable rippleDrawable;
    public ColorStateList rippleColor;

    public ButtonBackgroundHelper(MaterialButton button, AppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final ShapedDrawable getLayer(boolean isBack) {
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 0) {
            // Index 0 of the layer list is the background and index 1 the foreground, matching the
            // order in rebuildBackground(); the casts depend on that nesting.
            return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!isBack ? 1 : 0);
        }
        return null;
    }

    public final void updatePadding(int top, int bottom) {
        int start = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int end = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();
        // The old insets are kept so the padding can be shifted by the change. Example: paddingTop
        // 20, old insetTop 6 and new top 10 give a new paddingTop of 24.
        int insetTop = this.insetTop;
        int insetBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;

        if (!this.layoutReady) {
            // Runs after the new insets are stored, so the rebuilt InsetDrawable uses them.
            this.rebuildBackground();
        }

        // Only the top and bottom padding move; start and end are reapplied unchanged.
        button.setPaddingRelative(
                start,
                paddingTop + top - insetTop,
                end,
                paddingBottom + bottom - insetBottom);
    }

    public final void rebuildBackground() {
        // Foreground
        ShapedDrawable foreground = new ShapedDrawable(this.shapeAppearanceModel);
        if (this.shapeAppearance != null) {
            foreground.setShapeStates(this.shapeAppearance);
        }
        if (this.glowColor != null) {
            foreground.setGlow(this.glowColor);
        }
        foreground.initOverlay(button.getContext());
        foreground.setTintList(tintList);
        if (tintMode != null) {
            foreground.setTintMode(tintMode);
        }

        // Stroke
        foreground.state.strokeWidth = strokeWidth;
        // The stroke width is written straight into the drawable's state, so invalidateSelf() is
        // needed to redraw with it.
        foreground.invalidateSelf();
        ColorStateList strokeColor = this.strokeColor;
        foreground.setStrokeColor(strokeColor);

        // Background
        ShapedDrawable background = new ShapedDrawable(this.shapeAppearanceModel);
        if (this.shapeAppearance != null) {
            background.setShapeStates(this.shapeAppearance);
        }
        if (this.glowColor != null) {
            background.setGlow(this.glowColor);
        }
        // The background layer has a transparent fill and shows only its stroke: the theme colour
        // when useThemeColor is set, transparent otherwise.
        background.setTint(Color.TRANSPARENT);

        // 2130968968 is a theme colour attribute
        int backgroundStrokeColor = useThemeColor ? CoroutineBuilders.resolveColor(button, 2130968968) : Color.TRANSPARENT;
        background.state.strokeWidth = strokeWidth;
        background.invalidateSelf();
        background.setStrokeColor(ColorStateList.valueOf(backgroundStrokeColor));

        // Mask
        maskDrawable = new ShapedDrawable(this.shapeAppearanceModel);

        if (shapeAppearance != null) {
            maskDrawable.setShapeStates(shapeAppearance);
        }
        if (glowColor != null)
            maskDrawable.setGlow(glowColor);
        // An opaque white mask keeps the ripple within the mask's shape.
        maskDrawable.setTint(Color.WHITE);

        // Ripple
        ColorStateList rippleColor = RippleColors.sanitize(this.rippleColor);

        // The background comes first so the foreground draws over it, and getLayer() relies on
        // this order.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, foreground});
        InsetDrawable inset = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);

        rippleDrawable = new RippleDrawable(rippleColor, inset, maskDrawable);
        // Replacing rippleDrawable here means later updates act on this new set of layers, not the
        // previous one.
        button.setInternalBackground(rippleDrawable);

        ShapedDrawable rippleLayer = getLayer(false);
        if (rippleLayer != null) {
            // getLayer(false) is the foreground just built. It receives rippleAlpha as its
            // elevation and the button's current drawable state, so it starts out matching the
            // button.
            rippleLayer.setElevation(rippleAlpha);
            rippleLayer.setState(button.getDrawableState());
        }
    }

    public final void updateShapeAppearance() {
        ShapedDrawable rippleLayer = getLayer(false);
        if (rippleLayer != null) {
            // A per-state shape list takes precedence, and the plain model is applied only when no
            // state list is set.
            if (this.shapeAppearance != null) {
                rippleLayer.setShapeStates(this.shapeAppearance);
            } else {
                rippleLayer.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            if (this.glowColor != null) {
                rippleLayer.setGlow(this.glowColor);
            }
        }

        ShapedDrawable backgroundLayer = getLayer(true);
        if (backgroundLayer != null) {
            if (this.shapeAppearance != null) {
                backgroundLayer.setShapeStates(this.shapeAppearance);
            } else {
                backgroundLayer.setShapeAppearanceModel(this.shapeAppearanceModel);
            }
            if (this.glowColor != null) {
                backgroundLayer.setGlow(this.glowColor);
            }
        }

        ShapeHolder maskLayer = null;
        // The mask is read from index 2 when the ripple has more than two layers and from index 1
        // otherwise. With fewer than two layers, no mask is updated.
        if (this.rippleDrawable != null && this.rippleDrawable.getNumberOfLayers() > 1) {
            maskLayer = (ShapeHolder) (this.rippleDrawable.getNumberOfLayers() > 2
                    ? this.rippleDrawable.getDrawable(2)
                    : this.rippleDrawable.getDrawable(1));
        }

        if (maskLayer != null) {
            maskLayer.setShapeAppearanceModel(this.shapeAppearanceModel);
            // The model is set on any ShapeHolder, but state shapes and glow are applied only to a
            // ShapedDrawable.
            if (maskLayer instanceof ShapedDrawable) {
                ShapedDrawable mask = (ShapedDrawable) maskLayer;
                if (this.shapeAppearance != null) {
                    mask.setShapeStates(this.shapeAppearance);
                }
                if (this.glowColor != null) {
                    mask.setGlow(this.glowColor);
                }
            }
        }
    }

    public final void updateStrokeColors() {
        ShapedDrawable rippleLayer = getLayer(false);
        ShapedDrawable backLayer = getLayer(true);

        // Nothing changes before the first rebuild, and the background stroke is refreshed only
        // when the foreground layer exists as well.
        if (rippleLayer != null) {
            rippleLayer.state.strokeWidth = strokeWidth;
            rippleLayer.invalidateSelf();

            ColorStateList currentRippleColor = strokeColor;
            rippleLayer.setStrokeColor(currentRippleColor);

            if (backLayer != null) {
                // Uses the same colour rule as rebuildBackground(), so toggling useThemeColor and
                // then calling this method updates the background stroke without a rebuild.
                int activeStrokeColor = useThemeColor
                        ? CoroutineBuilders.resolveColor(button, 2130968968)
                        : Color.TRANSPARENT;
                backLayer.state.strokeWidth = strokeWidth;
                backLayer.invalidateSelf();
                backLayer.setStrokeColor(ColorStateList.valueOf(activeStrokeColor));
            }
        }
    }
}
