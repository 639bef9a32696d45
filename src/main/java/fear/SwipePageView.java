package fear;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager whose swipes expectation.CompositeListener is told of: a ViewPager.
 */
public class SwipePageView extends ViewPager {
    public SwipePageView(Context context) {
        super(context);
    }

    public SwipePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
