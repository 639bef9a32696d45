/*
 * ViewPager whose touch handling is switched by one flag, which is false by default.
 */
package especially.complain.several;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;


public class FriendlyPreviously extends ViewPager {
    public boolean tergiversate = false;

    public FriendlyPreviously(Context context) {

        super(context);
    }

    public FriendlyPreviously(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    /**
     * Both touch handlers return tergiversate without calling ViewPager's own handling;
     * setScrollable changes what they report.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return tergiversate;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return tergiversate;

    }

    public void setScrollable(boolean b) {
        tergiversate = b;
    }
}
