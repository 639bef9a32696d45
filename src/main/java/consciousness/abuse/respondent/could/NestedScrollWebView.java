/*
 * Extends WebView so that vertical drags are shared with an enclosing nested-scrolling parent
 * through NestedScrollingChildHelper. Each NestedScrollingChild method is forwarded to that
 * helper, which every constructor creates. onTouchEvent drives the exchange: ACTION_DOWN starts a
 * vertical nested scroll, each ACTION_MOVE offers the drag to the parent before and after the
 * WebView takes its own share, and release, cancel or a pointer change stops it. lastY,
 * nestedOffsetY and the two reused int arrays carry state from one touch event to the next.
 */
package consciousness.abuse.respondent.could;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import guarantee.TouchUtils;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * 支持嵌套滚动的WebView
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();

    /**
     * Raw y of the previous event, reduced by what the parent consumed, used to compute each
     * move's delta.
     */
    public int lastY;

    /**
     * Position in nested scrolling
     */
    public int nestedOffsetY;

    /**
     * To support nested scrolling
     */
    public NestedScrollingChildHelper scrollHelper;

    public NestedScrollWebView(Context context) {
        super(context);
        initScrollHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollHelper();
    }

    /**
     * scrollHelper must be assigned before setNestedScrollingEnabled is called, because that
     * override delegates to the helper and would fail on null.
     */
    public final void initScrollHelper() {
        scrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    /* Nested Scrolling */

    public final int[] scrollConsumed = new int[2];
    /**
     * Both arrays are reused on every move to avoid allocation; only index 1, the vertical value,
     * is read.
     */
    public final int[] scrollOffset = new int[2];

    @Override
    public boolean startNestedScroll(int axes) {
        return scrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        scrollHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return scrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return scrollHelper.dispatchNestedScroll(dxConsumed,
                dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return scrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return scrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return scrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        scrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return scrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A copy that takes the nested offsets and is handed to the WebView on a move; it is
        // recycled after that move.
        final MotionEvent vtev = MotionEvent.obtain(ev);

        int action = TouchUtils.getAction(ev);

        boolean isEventHandled = false;

        // Each new gesture resets the accumulated shift.
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }

        // y is read before the shift below, so deltas are computed from the raw position.
        int y = (int) ev.getY();
        // Shifts the event by the parent's total consumption so far.
        ev.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;

                // start NestedScroll ，告诉parent，我要滑动了
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);

                isEventHandled = super.onTouchEvent(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastY 500 and y 470 give 30.
                int deltaY = lastY - y;

                /*
                    调用dispatchNestedPreScroll，告诉parent我们已经开始滑动了，
                    父view是否需要做一些响应
                 */
                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    vtev.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }
                // The stored y is reduced by scrollConsumed[1], so the next delta leaves out the
                // part counted here.
                lastY = y - scrollConsumed[1];

                int oldY = getScrollY();
                // The view's own scroll stops at 0 at the top but has no bottom limit here. With
                // scrollY 10 and deltaY -30, newScrollY is 0, dyConsume is -10, and dyUnconsume of
                // -20 goes to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);

                // 需要滑动的距离
                int dyConsume = newScrollY - oldY;

                // 剩余需要滑动的距离
                int dyUnconsume = deltaY - dyConsume;

                // 再次调用dispatchNestedScroll，在实际滑动后，进一步告诉parent我们的滑动距离
                if (dispatchNestedScroll(0, dyConsume,
                        0, dyUnconsume, scrollConsumed)) {
                    lastY -= scrollConsumed[1];
                    vtev.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }

                isEventHandled = super.onTouchEvent(vtev);
                vtev.recycle();
                break;

            // A second finger going down or up also ends the nested scroll, just as a release or a
            // cancel does.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // end NestedScroll ，告诉parent，我的滑动结束了
                stopNestedScroll();
                isEventHandled = super.onTouchEvent(ev);
            default:
                break;
        }
        return isEventHandled;
    }
}
