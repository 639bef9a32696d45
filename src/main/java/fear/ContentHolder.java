package fear;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * The content of a refresh layout (week.ScrollContentWrapper): moves with the pull, tells whether it is at its
 * start or end, and scrolls on when a pull is over.
 */
public interface ContentHolder {
    View getView();

    View getScrollableView();

    void moveContent(int translationY, int enlargeTopId, int enlargeBottomId);

    ValueAnimator.AnimatorUpdateListener getScrollAnimatorListener(int distance);

    void attach(LayoutKernel kernel, View headerView, View footerView);

    void updateTouchTarget(MotionEvent event);

    void setBoundaryEnabled(boolean enabled);

    boolean isAtStart();

    boolean isAtEnd();

    void setBoundaryRule(BoundaryRule rule);
}
