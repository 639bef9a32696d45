/*
 * Adds two aliases to LockableViewPager. setNoScroll forwards to setLock, and munich registers
 * through addOnPageChangeListener, which keeps earlier listeners instead of replacing them.
 */
package spiritual.help.adapt.scheme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager whose swiping can be switched off (reflect.combination.derive.wood.LockableViewPager) under its screens' names. */
public class AwayBasically extends reflect.combination.derive.wood.LockableViewPager {

    public AwayBasically(Context context) {
        super(context);
    }

    public AwayBasically(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        setLock(noScroll);
    }

    public void munich(ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}
