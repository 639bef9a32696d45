/*
 * A RelativeLayout with a switchable touch grab: while intercept is true, onInterceptTouchEvent
 * claims every gesture, so this layout handles it and its children get none; while false,
 * RelativeLayout's own interception rule decides.
 */
package consciousness.map.consist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 拦截开启后，子控件不再收到触摸事件
 */
public class InterceptRelativeLayout extends RelativeLayout {

    public boolean intercept=false;

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public void setIntercept(boolean intercept){
        this.intercept=intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
