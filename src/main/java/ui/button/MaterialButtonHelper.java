/*
 * Builds and keeps a MaterialButton's background as a tree of drawables. Two shape layers, an
 * underlay and a stroked main layer, sit inside an inset that uses the stored insets, under a
 * ripple whose mask is a third shape. updateBackground rebuilds that tree from the fields and
 * keeps its root in layerDrawable; getBackgroundDrawable and getMaskShape reach back into it so
 * setShapeAppearance and updateColors can change layers in place. Until updateBackground has run,
 * the getters return null and in-place updates do nothing. On API 22 and lower a shape change
 * rebuilds the whole background instead.
 */
package ui.button;

import all.language.translator.hub.ncert.books.study.material.R;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import i2.v_2;
import i2.y_2;

import java.util.WeakHashMap;

import constants.AppConstants;

import v7.a_2;
import v7.b_2;

import x7.f_2;
import x7.i_2;
import x7.l_2;

public final class MaterialButtonHelper {
    /**
     * Set to true in the static block, so updateBackground takes the RippleDrawable branch and
     * getBackgroundDrawable unwraps the ripple.
     */
    public static final boolean useRippleBackground;
    /**
     * True on API 22 (LOLLIPOP_MR1) and lower, where setShapeAppearance rebuilds the background
     * rather than updating layers.
     */
    public static final boolean isLegacyApi;
    public final MaterialButton button;
    public i_2 shapeAppearance;
    public int insetTop;
    public int insetLeft;
    public int insetRight;
    public int insetBottom;

    public int shapeRadius;
    public int strokeWidth;
    public int elevation;
    public ColorStateList strokeColors;
    public ColorStateList rippleColors;
    public Drawable shapeDrawable;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * When true, the underlay's stroke color is the theme's colorSurface; otherwise it is 0.
     */
    public boolean useSurfaceColor = false;
    /**
     * When true, setShapeAppearance and updatePadding store their values without rebuilding the
     * background.
     */
    public boolean suppressUpdate = false;
    public boolean isDirty = false;
    public boolean optionFlag;
    public LayerDrawable layerDrawable;

    static {
        useRippleBackground = true;
        isLegacyApi = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * The ripple root has two layers, content and mask, so index 1 is the mask; a three-layer
     * root, as the non-ripple branch builds, keeps it at index 2. Returns null before the first
     * rebuild or when there is only one layer.
     */
    public final l_2 getMaskShape() {
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1)
            return (l_2) (this.layerDrawable.getNumberOfLayers() > 2
                    ? this.layerDrawable.getDrawable(2)
                    : this.layerDrawable.getDrawable(1));
        return null;
    }

    // Layer 0 is the surface-colored stroke, layer 1 the main shape.
    public final f_2 getBackgroundDrawable(boolean flag) {
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0)
            return (f_2) (useRippleBackground
                    ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()
                    : this.layerDrawable).getDrawable(!flag ? 1 : 0);
        return null;
    }

    public final void setShapeAppearance(i_2 paramShapeAppearanceModel) {

        this.shapeAppearance = paramShapeAppearanceModel;
        // On old APIs, unless suppressed, the background is rebuilt. The padding read before
        // updateBackground is written back after it, so the new inset drawable leaves the button's
        // padding as it was.
        if (isLegacyApi && !this.suppressUpdate) {
            MaterialButton materialButton = this.button;
            WeakHashMap<View, y_2> viewInfos = v_2.a_5;
            int i = v_2.e_2.f((View) materialButton);
            int k = this.button.getPaddingTop();
            int j = v_2.e_2.e((View) this.button);
            int m = this.button.getPaddingBottom();
            updateBackground();
            v_2.e_2.k((View) this.button, i, k, j, m);
        } else {
            if (getBackgroundDrawable(false) != null) {
                f_2 materialShapeDrawable = getBackgroundDrawable(false);
                materialShapeDrawable.setShapeAppearanceModel(paramShapeAppearanceModel);
            }
            if (getBackgroundDrawable(true) != null) {
                f_2 materialShapeDrawable = getBackgroundDrawable(true);
                materialShapeDrawable.setShapeAppearanceModel(paramShapeAppearanceModel);
            }
            if (getMaskShape() != null) {
                l_2 shapeDrawableLayer = getMaskShape();
                shapeDrawableLayer.setShapeAppearanceModel(paramShapeAppearanceModel);
            }
        }
    }

    // Shifts the vertical padding by the change of the insets so the content keeps its place.
    public final void updatePadding(int top, int bottom) {
        MaterialButton materialButton = this.button;
        WeakHashMap<View, y_2> viewInfos = v_2.a_5;
        int i = v_2.e_2.f((View) materialButton);
        int j = this.button.getPaddingTop();
        int k = v_2.e_2.e((View) this.button);
        int m = this.button.getPaddingBottom();
        // Example: insetTop 4 → 10 with paddingTop 20 writes paddingTop 26; the bottom moves the
        // same way.
        int n = this.insetTop;
        int i1 = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // Rebuilding applies the new insets to the InsetDrawable; with suppressUpdate set, only
        // the fields and the padding change.
        if (!this.suppressUpdate)
            updateBackground();
        v_2.e_2.k((View) this.button, i, j + top - n, k, m + bottom - i1);
    }


    /**
     * Each call creates new drawables from the current fields and replaces the previous tree, so
     * the fields must be set first.
     */
    public final void updateBackground() {
        MaterialButton materialButton = this.button;
        // Main layer: the tint list, the optional tint mode, and strokeWidth passed with
        // strokeColors.
        f_2 strokeDrawable = new f_2(this.shapeAppearance);
        strokeDrawable.m(this.button.getContext());
        strokeDrawable.setTintList(this.tintList);
        // A null tintMode leaves the drawable's default mode.
        if (this.tintMode != null)
            strokeDrawable.setTintMode(this.tintMode);
        strokeDrawable.r(this.strokeWidth, this.strokeColors);
        f_2 backgroundDrawable = new f_2(this.shapeAppearance);
        // The underlay is tinted 0 (fully transparent) and given strokeWidth with colorSurface or
        // 0.
        backgroundDrawable.setTint(0);
        backgroundDrawable.q(this.strokeWidth, this.useSurfaceColor ? AppConstants.getColor((View) this.button, R.attr.colorSurface) : 0);
        Drawable button;
        if (useRippleBackground) {
            f_2 shapeDrawable = new f_2(this.shapeAppearance);
            this.shapeDrawable = (Drawable) shapeDrawable;
            ((Drawable) shapeDrawable).setTint(-1);
            ColorStateList colorStateList = b_2.a(this.rippleColors);
            Drawable[] arrayOfDrawable = new Drawable[2];
            arrayOfDrawable[0] = backgroundDrawable;
            arrayOfDrawable[1] = strokeDrawable;
            button = new RippleDrawable(colorStateList,
                    new InsetDrawable(new LayerDrawable(arrayOfDrawable), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.shapeDrawable);
            // RippleDrawable extends LayerDrawable, so the root is kept in layerDrawable for the
            // getters.
            this.layerDrawable = (LayerDrawable) button;
        } else {
            a_2 rippleBackground = new a_2(this.shapeAppearance);
            this.shapeDrawable = (Drawable) rippleBackground;
            rippleBackground.setTintList(b_2.a(this.rippleColors));
            // Non-ripple branch: the third layer is the ripple shape itself, at the index 2 that
            // getMaskShape reads.
            this.layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, (Drawable) strokeDrawable, this.shapeDrawable});
            button = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setInternalBackground(button);
        // The elevation goes to the main layer after the new background is attached.
        f_2 elevation = getBackgroundDrawable(false);
        if (elevation != null)
            elevation.n(this.elevation);
    }

    /**
     * Refreshes stroke settings on the existing layers without rebuilding. Index 1 gets
     * strokeWidth and strokeColors, and index 0 gets strokeWidth with colorSurface or 0. Nothing
     * happens when index 1 is absent.
     */
    public final void updateColors() {
        f_2 backgroundDrawable = getBackgroundDrawable(false);
        var maskShape = getBackgroundDrawable(true);
        if (backgroundDrawable != null) {
            backgroundDrawable.r(this.strokeWidth, this.strokeColors);
            if (maskShape != null)
                maskShape.q(this.strokeWidth, this.useSurfaceColor ? AppConstants.getColor((View) this.button, R.attr.colorSurface) : 0);
        }
    }

    /**
     * Only stores the button and shape; the background is not built here.
     */
    public MaterialButtonHelper(MaterialButton materialButton, i_2 shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }
}
