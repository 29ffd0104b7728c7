/*
 * Maps animation progress through a table of evenly spaced samples, clamping input at 0 and 1 and
 * combining the two samples that surround it.
 */
package animation;

import android.view.animation.Interpolator;

import app.ads.AdHelper;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        super();
        this.values = values;
        this.step = 1f / ((float) (values.length - 1));
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // Interpolate linearly between the two neighbouring table entries
        int position = Math.min((int) ((float) ((values.length - 1)) * input), -2 + values.length);
        float _quantized = (float) position * step;
        float diff = (input - _quantized) / this.step;
        float lowVal = values[position];
        return AdHelper.lerpValue(values[(position + 1)], lowVal, diff, lowVal);
    }
}
