/*
 * ViewPager whose swiping can be switched off with setLock; while locked it neither intercepts nor
 * handles touches, so they are left to its children or parents.
 */
package com.app.nhjy_mj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以设置锁定的ViewPager
 */
public class NHJYHackyViewPager extends ViewPager {
    public boolean locked = false;

    public NHJYHackyViewPager(Context context) {
        super(context);
    }

    public NHJYHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!locked) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit evaluation means the pager's own handling never sees events while locked.
        return !locked && super.onTouchEvent(event);

    }

    public void setLock(boolean lock) {
        locked = lock;
    }
}
