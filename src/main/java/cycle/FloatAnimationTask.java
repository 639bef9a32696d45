/*
 * Runs a float animation on behalf of a view task: the constructor builds an ObjectAnimator that
 * goes from 0 to 1 over the given duration and registers this object as its update listener, and
 * run starts it. The class is abstract and does not define onAnimationUpdate, so each subclass
 * must.
 */
package cycle;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public abstract class FloatAnimationTask extends restore.ViewTask implements ValueAnimator.AnimatorUpdateListener {
    public ObjectAnimator animator;
    public float endValue;
    public float progress;
    public float startValue;

    public FloatAnimationTask(committee.ChartViewPort host, float x, float y, theme.TransformHelper callback, View view, float startValue, float endValue, long duration) {
        super(host, x, y, callback, view);
        this.startValue = startValue;
        this.endValue = endValue;
        // The animated value always runs from 0 to 1 whatever startValue and endValue are; the
        // property name comes from StringDecoder.
        this.animator = ObjectAnimator.ofFloat(this, newly.StringDecoder.decode("", ""), new float[]{0.0f, 1.0f});
        this.animator.setDuration(duration);
        this.animator.addUpdateListener(this);
    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
        this.animator.start();
    }
}
