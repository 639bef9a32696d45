/*
 * Holds an animator update listener together with a start and an end value, both 1.0 until
 * assigned, for an animation to read.
 */
package recent;

import android.animation.ValueAnimator;

public class AnimationHolder {

    public AnimationHolder(ValueAnimator.AnimatorUpdateListener l)
    {
        updateListener = l;
    }

    public ValueAnimator.AnimatorUpdateListener updateListener;
    public float fromValue = 1.0f;
    public float toValue = 1.0f;

    public float getFromValue() {
        return fromValue;
    }
    public float getToValue() {
        return toValue;
    }
}
