/*
 * Computes the extra padding a rounded-rectangle shadow needs at its corners and along its edges.
 * The inclusive flag adds the part of a rounded corner left uncovered at its 45 degree point.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class RoundRectShadowDrawable extends Drawable {
    /**
     * About 0.7071, so 1 - cos45 is about 0.2929 of the radius.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0d));

    /**
     * Example: offset 4, radius 10, inclusive gives 6 + 2.929 = 8.929; without inclusive it is 6.
     */
    public static float calcCornerOffset(float offset, float radius, boolean inclusive) {
        float res = offset * 1.5f;
        return inclusive ? (float) ((1.0d - cos45) * ((double) radius) + ((double) res)) : res;
    }

    /**
     * Here the first argument is added unscaled, e.g. radius 4, offset 10, inclusive gives 4 +
     * 2.929 = 6.929; without inclusive it is 4.
     */
    public static float calcEdgeOffset(float radius, float offset, boolean inclusive) {
        return inclusive ? (float) ((1.0d - cos45) * ((double) offset) + ((double) radius)) : radius;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {

        throw new RuntimeException("Error 1");
    }

    @Override
    public final int getOpacity() {
        throw new RuntimeException("Error 1");
    }

    @Override
    public final void setAlpha(int alpha) {
        throw new RuntimeException("Error 1");
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new RuntimeException("Error 1");
    }
}
