/*
 * Scroll view that stops taking over drags while a shared static flag on SurviveAnxiety is true.
 * Each down event clears the flag. If it becomes true during the gesture, later move events are
 * left to the children instead of starting a scroll.
 */
package dramatically.quality.gently.surely;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import grain.crazy.traditional.SurviveAnxiety;

public class InterceptScrollView extends NestedScrollView {
    public InterceptScrollView(Context context) {
        super(context);
    }

    // Leaves move events to a child that has claimed them since the last down event.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Clearing at down limits a claim to one gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SurviveAnxiety.unmemorable = false;
        } else {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (SurviveAnxiety.unmemorable) {
                    return false;
                }
            }
        }
        // Other events, and moves with no claim, use the default interception.
        return super.onInterceptTouchEvent(ev);
    }


    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
