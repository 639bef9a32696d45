/*
 * Declares a callback for fling gestures, receiving both motion events and the velocities on each
 * axis.
 */
package boy;

import android.view.MotionEvent;

/**
 * <p>手势监听类</p>
 */
public interface FlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
