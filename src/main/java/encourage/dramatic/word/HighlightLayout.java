/*
 * Frame layout that hands a rounded-rectangle Path to a PathMaskDrawable wrapping its own
 * background, and treats a tap inside that rectangle as a button click. setView records the
 * rectangle from a top-left corner plus the target view's current size. onLayout rebuilds the path
 * through updateClipPath. onTouchEvent tests a down event against the same four bounds.
 */
package encourage.dramatic.word;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import basic.PathMaskDrawable;

import department.OnBtnClickListener;

public class HighlightLayout extends FrameLayout {
    /**
     * Bounds of the highlighted rectangle in this layout's pixel coordinates; written by setView,
     * read by updateClipPath and onTouchEvent.
     */
    public int left = 0, top = 0, right = 0, bottom = 0;
    public View target;
    public OnBtnClickListener clickListener;
    public PathMaskDrawable background;
    public Context context;

    public HighlightLayout(Context context) {
        super(context);
        this.context = context;
        init(context, null, 0);
    }

    public HighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, 0);
    }

    public HighlightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 自定义背景
        background = new PathMaskDrawable(getBackground());
        setBackground(background);
    }

    @SuppressLint("NewApi")
    public final void updateClipPath() {
        Path clipPath = null;

        if (target != null) {
            clipPath = new Path();
            // Corner radius is 5dp in pixels, e.g. at density 2.0 both radii are 10 px.
            clipPath.addRoundRect(left, top, right, bottom, toPixels(context, 5), toPixels(context, 5), Path.Direction.CW);
        }

        // With no target set, the drawable keeps whatever path it had before.
        if (clipPath != null) {
            background.setPath(clipPath);
        }
    }

    @Override
    public void onLayout(boolean isChanged, int l, int t, int r, int b) {
        super.onLayout(isChanged, l, t, r, b);
        // Rebuilt after every layout pass so the path matches the current bounds.
        updateClipPath();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX(), y = event.getY();
            // Bounds are inclusive. A down event inside returns true and claims the gesture even
            // when no listener is set; any other event goes to the default handling.
            if (x >= left && x <= right && y >= top && y <= bottom) {
                if (clickListener != null) {
                    // Always reports id 0.
                    clickListener.onBtnClick(0);
                }
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public void setView(View v, int left, int top) {
        target = v;
        this.left = left;
        this.top = top;
        // Uses the target's current size; before the target is laid out getWidth and getHeight
        // return 0, so right equals left and bottom equals top.
        this.right = this.left + target.getWidth();
        this.bottom = this.top + target.getHeight();
        // Only requests a redraw; the path itself is rebuilt in updateClipPath on the next layout
        // pass.
        invalidate();
    }

    public void setClickListener(OnBtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public int toPixels(Context context, float value) {
        // Converts dp to px with rounding: 5 × 2.75 = 13.75, plus 0.5 = 14.25, truncated to 14.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
