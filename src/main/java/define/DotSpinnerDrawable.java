/*
 * Draws a spinner of 12 capsule-shaped spokes around the centre, each spoke more opaque than the
 * last, and turns it in 30° steps. start registers this object as the animator's update listener,
 * and each update stores a snapped rotation and invalidates. draw then rotates the canvas by that
 * angle and paints the cached spoke path twelve times.
 */
package define;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class DotSpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path dotsPath;
    public ValueAnimator animator;
    public int rotation = 0;

    public DotSpinnerDrawable() {
        this.dotsPath = new Path();
        // Counts from 30 to 3600 degrees over 10 s with linear timing and repeats forever, which
        // is ten turns, or one per second.
        animator = ValueAnimator.ofInt(1 * 30, 12 * 300);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        // Spoke half-thickness is w/22 but never below 1, e.g. w=44 gives 2.
        final float radius = Math.max(1, w / 22f);

        if (cachedWidth != w || cachedHeight != h) {

            dotsPath.reset();

            // One spoke is a capsule lying along the right half, from x=w-6r to x=w and centred
            // vertically: two end circles joined by a rectangle.
            dotsPath.addCircle(w - radius, h / 2f, radius, Path.Direction.CW);
            dotsPath.addRect(w - radius * 5f, h / 2f - radius, w - radius, h / 2f + radius, Path.Direction.CW);
            dotsPath.addCircle(w - radius * 5f, h / 2f, radius, Path.Direction.CW);

            cachedWidth = w;
            cachedHeight = h;
        }

        canvas.save();
        canvas.rotate(rotation, w / 2f, h / 2f);
        for (int a = 0; a < 12; a++) {
            // Each spoke is more opaque than the one before, e.g. a=0 gives alpha 85 and a=1 gives
            // 102.
            paint.setAlpha((a + 5) * 17);
            // Rotating before drawing puts the first spoke 30° past the current rotation, and the
            // 12 steps cover the full circle.
            canvas.rotate(30f, w / 2f, h / 2f);
            canvas.drawPath(dotsPath, paint);
        }
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division then multiplication snaps the angle down to a multiple of 30, e.g. 47
        // becomes 30, so the spinner jumps one spoke at a time.
        rotation = (int) valueAnimator.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only here and stop removes every listener, so a
            // stop-then-start cycle does not register it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
