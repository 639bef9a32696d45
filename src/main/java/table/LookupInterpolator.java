/*
 * Maps an input in 0..1 to an output by linear interpolation between evenly spaced samples; for
 * example values {0, 0.5, 1} and input 0.3 give position 0, weight 0.6 and result 0.3.
 */
package table;

import android.view.animation.Interpolator;

// 按等间距取值表做线性插值的插值器
public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values; step is the input distance between neighbouring samples.
        this.step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.f)
            return 1.f;
        if (input <= 0.f)
            return 0.f;

        // The clamp keeps position + 1 in range when rounding puts position on the last sample.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float difference = input - quantized;
        float weight = difference / step;
        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
