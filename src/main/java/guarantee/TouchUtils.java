/*
 * Lets callers compare a multi-pointer event's action against the plain MotionEvent action
 * constants.
 */
package guarantee;

import android.view.MotionEvent;

/**
 * 触摸事件的动作（去掉多指的序号位）。
 */
public class TouchUtils {

    public static int getAction(MotionEvent event) {
        return event.getActionMasked();
    }
}
