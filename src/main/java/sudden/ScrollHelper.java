/*
 * Holds static helpers for vertical-scroll hit testing, fling dispatch, dp/px conversion and view
 * measurement, plus an Interpolator whose curve depends on the mode passed to the constructor.
 * isTouchPassThrough and canScrollAt walk down from a touch point through the topmost child under
 * it. isPointInView shifts the point into each child's frame, and the point is restored after each
 * recursive call. density is read once from the system resources when the class loads, so the
 * conversions use the system display density.
 */
package sudden;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Utility methods for scrolling.
 */
public class ScrollHelper implements Interpolator {

    /**
     * When this equals DECELERATE, getInterpolation uses a quadratic ease-out; any other value
     * uses the viscous-fluid curve.
     */
    public int mode;

    public ScrollHelper(int mode){
        this.mode = mode;
    }

    public static int DECELERATE = 1;

    /**
     * 屏幕像素密度
     */
    public static float density;

    static {
        density = Resources.getSystem().getDisplayMetrics().density;
    }


    /**
     * 指定坐标是否在View的范围内
     */
    public static boolean isPointInView(View parentView, View childView, float x, float y, PointF childRelativePoint){

        if(childView.getVisibility() != View.VISIBLE){
            return false;
        }

        // Parent coordinates become child-local ones by adding the parent's scroll and subtracting
        // the child's left or top. For example, x 50, scrollX 0 and left 20 give 30. The right and
        // bottom edges are exclusive. On a hit, childRelativePoint receives only the offset (local
        // minus input), which callers use to shift a point in and back.
        float localX = x + (parentView.getScrollX() - childView.getLeft());
        float localY = y + (parentView.getScrollY() - childView.getTop());
        boolean result = localX >= 0 && localY >= 0
                && localX < childView.getWidth() && localY < childView.getHeight();
        if (result && childRelativePoint != null) {
            childRelativePoint.set(localX - x, localY - y);
        }
        return result;
    }


    /**
     * 递归判断当前坐标下的View是否不会触发滚动，换句话说可便当做不存在
     *
     * @param passThrough 当前点坐标
     */
    public static boolean isTouchPassThrough(View view, PointF passThrough){
        // A visible view that can still scroll up consumes the touch; otherwise the child under
        // the point decides. Children are scanned last to first so the one drawn on top wins, and
        // only the first hit is followed.
        if(canScroll(view, -1) && view.getVisibility() == View.VISIBLE){
            return false;
        }else{
            if(view instanceof ViewGroup && passThrough != null){
                ViewGroup parent = (ViewGroup) view;
                PointF tempPoint = new PointF();
                for (int i = parent.getChildCount(); i > 0; i--) {
                    View child = parent.getChildAt(i - 1);
                    if (isPointInView(parent, child, passThrough.x, passThrough.y, tempPoint)) {
                        // A child tagged with either decoded constant ends the walk as not passing
                        // through.
                        if (newly.StringDecoder.decode("", "").equals(child.getTag())
                                || newly.StringDecoder.decode("", "")
                                .equals(child.getTag())) {
                            return false;
                        }

                        // The shift into the child's frame is undone after the call, so the
                        // caller's PointF is unchanged on return.
                        passThrough.offset(tempPoint.x, tempPoint.y);
                        boolean r = isTouchPassThrough(child, passThrough);
                        passThrough.offset(-tempPoint.x, -tempPoint.y);
                        return r;
                    }
                }
            }
            // Reached for non-ViewGroup views, for a null point, or when no child contains the
            // point.
            return true;
        }
    }

    /**
     * 执行View 的 Fling 滚动动作
     */
    public static void fling(View view, int velocityY) {
        // Only these five types are flung, and any other view is ignored. NestedScrollView does
        // not extend ScrollView, so checking ScrollView first does not shadow it.
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView)view).fling(velocityY);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView)view).fling(0, velocityY);
        }
    }

    /**
     * 执行View滚动
     */
    public static void scrollListByAmount(AbsListView absListView, int distance) {
        absListView.scrollListBy(distance);
    }

    /**
     * 判断元素是否可垂直方向滚动
     *
     * @param direction 负数检查能否向上滚动，正数检查能否向下滚动
     */
    public static boolean canScroll(View view, int direction){
        return view.canScrollVertically(direction);
    }

    /**
     * 判断坐标下View是否可滚动，如果滚动将往前查找ViewGroup，直到找到可以滚动或者已经碰触到边界
     *
     * @param passThrough 当前触摸点的坐标
     * @param topReached 是否已经触碰到顶部
     */
    public static boolean canScrollAt(View view, PointF passThrough, boolean topReached){

        // Works like isTouchPassThrough but tests downward scrolling and does not descend into
        // scrollable views. Without a deeper hit, the result is true when topReached is set;
        // otherwise it is whether the view can scroll up.
        if(canScroll(view, 1) && view.getVisibility() == View.VISIBLE){
            return false;
        }else{
            if(view instanceof ViewGroup && passThrough != null && !isScrollableView(view)){
                ViewGroup parent = (ViewGroup) view;
                PointF tempPoint = new PointF();
                for (int i = parent.getChildCount(); i > 0; i--) {
                    View child = parent.getChildAt(i - 1);
                    if (isPointInView(parent, child, passThrough.x, passThrough.y, tempPoint)) {
                        if (newly.StringDecoder.decode("", "").equals(child.getTag())
                                || newly.StringDecoder.decode("", "").equals(child.getTag())) {
                            return false;
                        }

                        passThrough.offset(tempPoint.x, tempPoint.y);
                        boolean r = canScrollAt(child, passThrough, topReached);
                        passThrough.offset(-tempPoint.x, -tempPoint.y);
                        return r;
                    }
                }
            }
            return topReached ? true : canScroll(view, -1);
        }
    }

    /**
     * 是否是可滚动的View
     */
    public static boolean isScrollableView(View view) {
        // RecyclerView and NestedScrollView qualify through ScrollingView and
        // NestedScrollingChild.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    /**
     * 是否是专门用于滚动的View
     */
    public static boolean isScrollContainer(View view) {
        // Scroll containers also include pagers and nested-scrolling parents, which
        // isScrollableView rejects.
        return isScrollableView(view)
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive values. For example, 10 dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * density + 0.5f);
    }

    public static float pxToDp(int px) {
        // No rounding is applied: 27 px at density 2.625 gives about 10.29 dp.
        return px / density;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The parent spec 0 is UNSPECIFIED with size 0. A non-negative width becomes an EXACTLY
        // spec of that size, while match_parent and wrap_content become UNSPECIFIED.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0,
                0, params.width);
        int childHeightSpec;
        // Only a positive fixed height is enforced. Zero, match_parent and wrap_content are
        // measured unbounded, which yields the view's natural height.
        if (params.height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                    params.height, View.MeasureSpec.EXACTLY);
        }else{
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        // This overwrites the view's measured size until its next layout pass.
        view.measure(childWidthSpec,childHeightSpec);
        return view.getMeasuredHeight();
    }

    public static final float viscousScale;
    public static final float viscousOffset;

    static {
        // These constants normalize the curve so that input 1 maps to 1. viscousScale is the
        // reciprocal of the raw end value, and viscousOffset is 1 minus scale times that value,
        // which comes out near 0 after float rounding.
        viscousScale = 1.0f / viscousFluid(1.0f);
        viscousOffset = 1.0f - viscousScale * viscousFluid(1.0f);
    }


    public static float viscousFluid(float x)
    {
        // Input is stretched to the range 0..8. Below 1 the curve is x - (1 - e^-x), starting at
        // 0. At 1 that piece gives about 0.3679, which equals start, so the second piece, rising
        // toward 1 as 1 - e^(1-x), joins it without a jump.
        x *= 8.0f;
        if (x < 1.0f) {
            x -= (1.0f - (float)Math.exp(-x));
        } else {
            float start = 0.36787945f;
            x = 1.0f - (float)Math.exp(1.0f - x);
            x = start + x * (1.0f - start);
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        if (mode == DECELERATE) {
            input -= 1.0f;
            // The result is 1 - (t - 1)^2. For example, input 0.5 gives 1 - 0.25 = 0.75.
            return 1.0f - input * input;
        } else {
            float interpolated = viscousScale * viscousFluid(input);
            // The offset is added only to positive values, so input 0 maps to exactly 0.
            if (interpolated > 0) {
                return interpolated + viscousOffset;
            }
            return interpolated;
        }
    }

    public static int lastIndex = 0;
}
