package com.app.nhjy_mj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A row that slides left to show the buttons past its right edge (such as delete). On release it
 * snaps open when pulled past half of them, else it closes.
 */
public class SlidButtonView extends HorizontalScrollView {

    public SlidButtonView(Context context) {
        super(context);
    }

    public SlidButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int menuWidth() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    public void openMenu() {
        smoothScrollTo(menuWidth(), 0);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getScrollX() * 2 > menuWidth()) {
                openMenu();
            } else {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
