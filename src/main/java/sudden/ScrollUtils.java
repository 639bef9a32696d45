package sudden;

import android.graphics.PointF;
import android.view.View;
import android.widget.AbsListView;

/**
 * The scroll checks of the refresh content (week.ScrollContentWrapper, BoundaryChecker), done by {@link ScrollHelper}.
 */
public final class ScrollUtils {

    public static boolean canScroll(View view, int direction) {
        return ScrollHelper.canScroll(view, direction);
    }

    public static int measureHeight(View view) {
        return ScrollHelper.measureHeight(view);
    }

    public static boolean isScrollable(View view) {
        return ScrollHelper.isScrollableView(view);
    }

    public static boolean isPointInChild(View parent, View child, float x, float y, PointF outLocal) {
        return ScrollHelper.isPointInView(parent, child, x, y, outLocal);
    }

    public static void scrollListBy(AbsListView list, int distance) {
        ScrollHelper.scrollListByAmount(list, distance);
    }

    /** Whether the view under the point cannot scroll up any more, so the header may be pulled. */
    public static boolean isAtStart(View view, PointF point) {
        return ScrollHelper.isTouchPassThrough(view, point);
    }

    /** Whether the view under the point cannot scroll down any more, so the footer may be pulled. */
    public static boolean isAtEnd(View view, PointF point, boolean enabled) {
        return ScrollHelper.canScrollAt(view, point, enabled);
    }
}
