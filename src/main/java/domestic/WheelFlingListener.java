/*
 * Gesture listener that forwards each fling's vertical velocity to a WheelView through carpus and
 * ignores the horizontal velocity.
 */
package domestic;

import android.view.GestureDetector;
import android.view.MotionEvent;

import contrarywind.view.WheelView;

/**
 * 滑动监听事件
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.carpus(velocityY);
        // Returning true marks the fling as consumed by this listener.
        return true;
    }

}
