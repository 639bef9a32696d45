/*
 * A RelativeLayout the user can drag inside its parent. ACTION_DOWN caches the parent size and
 * pointer position. Each ACTION_MOVE shifts the view by the raw pointer delta, clamped inside the
 * parent. ACTION_UP animates the view to rest 12dp short of the parent's right edge unless it is
 * already docked. The fields carry state from one touch event to the next, so a DOWN must come
 * before the MOVEs.
 */
package diversity.world.mere.pretty;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import cultural.ScreenUtils;
import newly.StringDecoder;

/**
 * @description 可拖拽的 RelativeLayout
 */
public class DraggableView extends RelativeLayout {

    /**
     * True only while a MOVE with a nonzero delta is being handled; isDocked treats a dragging
     * view as not docked.
     */
    public boolean dragging;
    public int lastRawX;
    public int lastRawY;
    /**
     * Cached on ACTION_DOWN and zero until the first DOWN, which blocks all MOVE handling.
     */
    public int parentHeight;
    public int parentWidth;
    public ViewGroup parent;

    public DraggableView(Context context) {
        super(context);
    }

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * xBy moves by the gap to the target, so the view always ends at parentWidth - width - 12dp;
     * e.g. parent 1080, width 200, x 300 and 12dp = 36px give xBy 544 and final x 844. onSettled
     * runs as soon as the animation starts, not when it ends.
     */
    public final void animateToEdge(final int rawX) {
        animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .xBy(parentWidth - getWidth() - getX() - ScreenUtils.getInstance().dpToPx(12f, getContext()))
                .start();
        onSettled();
    }

    public final boolean isDocked() {
        // Docked means resting exactly at x 0 or at the x that animateToEdge ends on; the float
        // comparison is exact, so any other x counts as undocked.
        return !dragging && (getX() == 0 || getX() == parentWidth - getWidth() - ScreenUtils.getInstance().dpToPx(12f, getContext()));
    }

    public final void onSettled() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int x = (int) ev.getRawX();
        final int y = (int) ev.getRawY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.9f);
                setPressed(true);
                dragging = false;
                ViewParent p = getParent();
                p.requestDisallowInterceptTouchEvent(true);
                // Raw screen coordinates are stored so each MOVE measures its delta from the
                // previous event rather than from the touch start.
                lastRawX = x;
                lastRawY = y;
                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Both sizes are ints, so this only catches a parent of zero width or height, e.g.
                // before any DOWN has cached them.
                if (parentHeight <= 0.2 || parentWidth <= 0.2) {
                    dragging = false;
                } else {
                    dragging = true;
                    setAlpha(0.9f);
                    int offsetX = x - lastRawX;
                    int offsetY = y - lastRawY;
                    int distance = (int) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                    if (distance == 0) {
                        dragging = false;
                    } else {
                        float oldX = getX();
                        float oldY = getY();

                        float newX = oldX + offsetX;
                        float newY = oldY + offsetY;

                        // Keeps the whole view inside the parent horizontally: x stays in [0,
                        // parentWidth - width].
                        if (newX < 0) {
                            newX = 0;
                        } else if (newX > (parentWidth - getWidth())) {
                            newX = parentWidth - getWidth();
                        }

                        if (getY() < 0) {
                            newY = 0;
                        } else if ((getY() + getHeight()) > parentHeight) {
                            newY = parentHeight - getHeight();
                        }

                        setX(newX);
                        setY(newY);

                        lastRawX = x;
                        lastRawY = y;
                        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + dragging + StringDecoder.decode("", "") + getX() + StringDecoder.decode("", "") + getY() + StringDecoder.decode("", "") + parentWidth);
                    }
                }
                break;
            // 处理触摸抬起事件
            case MotionEvent.ACTION_UP:
                if (!isDocked()) {
                    setPressed(false);
                    animateToEdge(x);
                } else {
                    onSettled();
                }
                break;
            default:
                break;
        }
        // Because of short-circuiting, the superclass handler runs only when the view is docked;
        // in every other state the event is consumed here.
        if (isDocked() && !super.onTouchEvent(ev)) {
            return false;
        }
        return true;
    }
}
