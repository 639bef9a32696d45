/*
 * A ViewPager whose swiping can be switched off with setLock: while locked, interception and touch
 * handling both return false, so the pager neither pages nor consumes the gesture.
 */
package reflect.combination.derive.wood;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {

    public boolean locked = false;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (!locked) {
            try {
                // An IllegalArgumentException from the base interception is caught and treated as
                // not intercepting.
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException ex) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!locked) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setLock(boolean lock) {
        locked = lock;
    }
}
