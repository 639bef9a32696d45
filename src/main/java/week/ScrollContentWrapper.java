package week;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import fear.BoundaryRule;
import fear.ContentHolder;
import fear.LayoutKernel;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;

import java.util.LinkedList;

/**
 * Wraps a content view for a refresh layout. It finds the inner view that actually scrolls, can
 * move header and footer views into a FrameLayout that overlays the content, translates them as
 * the content is pulled, and answers start and end checks through a BoundaryChecker. target,
 * rootView and offset are the shared state: attach may swap rootView for the wrapper group,
 * touches can retarget target, and offset carries the animation position between updates.
 */
public class ScrollContentWrapper implements ContentHolder, expectation.ScrollCallback, ValueAnimator.AnimatorUpdateListener {

    /**
     * target receives scrolls and starts as the wrapped view; rootView is returned by getView and
     * becomes the wrapper group after attach; contentView stays the wrapped view that moveContent
     * translates.
     */
    public View target;
    public View rootView;
    public View contentView;

    public View header;
    public View footer;
    /**
     * Last animated value already applied; onAnimationUpdate scrolls by the difference from it.
     */
    public int offset = 0;
    public boolean enableStart = true;
    public boolean enableEnd = true;

    public BoundaryChecker state = new BoundaryChecker();

    public ScrollContentWrapper(View target) {
        this.target = target;
        contentView = target;
        rootView = target;
    }

    @Override
    public void setEdgesEnabled(boolean enableStart, boolean enableEnd) {
        this.enableStart = enableStart;
        this.enableEnd = enableEnd;
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener getScrollAnimatorListener(int distance) {
        // Returns this only when target can scroll against the pull: a negative distance needs
        // canScroll(target, 1) and a positive one needs canScroll(target, -1). Storing distance in
        // offset makes the first update scroll by the change from that value; for example, offset
        // -30 and a next value of -20 scroll by 10 times scaleY.
        if (target == null || distance == 0) {
            return null;
        }
        if ((distance < 0 && sudden.ScrollUtils.canScroll(target, 1) || distance > 0
                && sudden.ScrollUtils.canScroll(target, -1))) {

            offset = distance;
            return this;
        }
        return null;
    }

    @Override
    public void updateTouchTarget(MotionEvent event) {
        PointF point = new PointF(event.getX(), event.getY());
        // Converts the touch position into rootView coordinates by subtracting its left and top.
        point.offset(-rootView.getLeft(), -rootView.getTop());
        if (target != rootView) {
            target = findTouchedChild(rootView, point, target);
        }
        // A null point makes the boundary checks ignore the touch position.
        if (target == rootView) {// 确保当前是rootView
            state.point = null;
        } else {
            state.point = point;
        }
    }

    @Override
    public void attach(LayoutKernel kernel, View headerView, View footerView) {
        // The scrolling target is resolved from the original root before any wrapping.
        resolveTarget(rootView, kernel);
        if (headerView != null || footerView != null) {
            header = headerView;
            footer = footerView;
            // rootView is moved into a new FrameLayout that fills it, and the group takes
            // rootView's former index in the kernel's layout.
            ViewGroup group = new FrameLayout(rootView.getContext());
            int index = kernel.getContainer().getLayout().indexOfChild(rootView);
            kernel.getContainer().getLayout().removeView(rootView);
            group.addView(rootView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            kernel.getContainer().getLayout().addView(group, index, params);
            rootView = group;
            // The header leaves its parent for the group, and a Space with the header's measured
            // height keeps its place so the parent's layout does not shift.
            if (headerView != null) {
                headerView.setTag(newly.TextDecoder.decode("", ""));
                ViewGroup.LayoutParams lp = headerView.getLayoutParams();
                ViewGroup parent = (ViewGroup) headerView.getParent();
                index = parent.indexOfChild(headerView);
                parent.removeView(headerView);
                lp.height = sudden.ScrollUtils.measureHeight(headerView);
                // 原位置放入占位视图
                parent.addView(new Space(rootView.getContext()), index, lp);
                group.addView(headerView, 1, lp);
            }
            if (footerView != null) {
                footerView.setTag(newly.TextDecoder.decode("", ""));
                ViewGroup.LayoutParams lp = footerView.getLayoutParams();
                ViewGroup parent = (ViewGroup) footerView.getParent();
                index = parent.indexOfChild(footerView);
                parent.removeView(footerView);
                // The FrameLayout params are copied before lp.height changes, so the footer keeps
                // its own height while the Space gets the measured one. Because both views are
                // added at index 1, a present footer ends up ahead of the header in child order.
                FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(lp);
                lp.height = sudden.ScrollUtils.measureHeight(footerView);
                parent.addView(new Space(rootView.getContext()), index, lp);
                par.gravity = Gravity.BOTTOM;
                group.addView(footerView, 1, par);
            }
        }
    }

    /**
     * Descends through nested scrolling children until it reaches a view that is also a nested
     * scrolling parent, or until a search finds nothing new. The first search may return root
     * itself; later ones look only below the previous hit. Each hit gets a scroll hook unless the
     * view is in edit mode.
     */
    public void resolveTarget(View root, LayoutKernel parent) {
        View target = null;
        boolean inEditMode = rootView.isInEditMode();
        while (target == null || target instanceof NestedScrollingChild && (!(target instanceof NestedScrollingParent))) {
            root = findScrollable(root, target == null);
            if (root == target) {
                break;
            }
            if (!inEditMode) {
                sudden.ScrollHook.attach(root, parent, this);
            }
            target = root;
        }
        if (target != null) {
            this.target = target;
        }
    }

    /**
     * Breadth-first search that returns the first scrollable view, checks root itself only when
     * start is true, skips null children and returns root when nothing scrollable is found.
     */
    public View findScrollable(View root, boolean start) {
        LinkedList<View> queue = new LinkedList<View>();
        View current;

        queue.add(root);
        while (queue.size() > 0) {
            current = queue.poll();
            if (current == null) {
                continue;
            }
            if ((start || current != root) && sudden.ScrollUtils.isScrollable(current)) {
                return current;
            }
            if (current instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) current).getChildCount(); i++) {
                    queue.add(((ViewGroup) current).getChildAt(i));
                }
            }
        }
        return root;
    }

    @Override
    public void moveContent(int translationY, int enlargeTopId, int enlargeBottomId) {
        boolean enlarged = false;
        if (enlargeTopId != -1) {
            View view = contentView.findViewById(enlargeTopId);
            if (view != null) {
                if (translationY > 0) {
                    view.setTranslationY(translationY);
                    enlarged = true;
                } else if (view.getTranslationY() > 0) {
                    view.setTranslationY(0);
                }
            }
        }
        if (enlargeBottomId != -1) {
            View view = contentView.findViewById(enlargeBottomId);
            if (view != null) {
                if (translationY < 0) {
                    view.setTranslationY(translationY);
                    enlarged = true;
                } else if (view.getTranslationY() < 0) {
                    view.setTranslationY(0);
                }
            }
        }
        if (!enlarged) {
            contentView.setTranslationY(translationY);
        } else {
            contentView.setTranslationY(0);
        }

        if (header != null) {
            header.setTranslationY(Math.max(0, translationY));
        }
        if (footer != null) {
            footer.setTranslationY(Math.min(0, translationY));
        }
    }

    @Override
    public void setBoundaryEnabled(boolean moving) {
        // Stored on the checker, where only the end check reads it.
        state.enabled = moving;
    }

    @Override
    public boolean isAtEnd() {
        // A disabled edge always reports false, whatever the scroll position.
        if (!enableEnd) {
            return false;
        }
        return state.isAtEnd(rootView);
    }

    @Override
    public boolean isAtStart() {
        if (!enableStart) {
            return false;
        }
        return state.isAtStart(rootView);
    }

    @Override
    public void setBoundaryRule(BoundaryRule moat) {
        // A BoundaryChecker replaces the current state with its own point and flag; any other rule
        // becomes the delegate that answers both checks.
        if (moat instanceof BoundaryChecker) {
            state = (BoundaryChecker) moat;
        } else {
            state.delegate = moat;
        }
    }

    @Override
    public View getScrollableView() {
        return target;
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Walks children from last to first and stops at the first one containing the point. A
     * ViewPager or non-scrollable child is searched recursively with the point shifted by tmp and
     * restored afterwards, and a scrollable child becomes the target. With no hit, lastTarget is
     * returned unchanged.
     */
    public View findTouchedChild(View root, PointF point, View lastTarget) {
        if (!(root instanceof ViewGroup) || point == null) {
            return lastTarget;
        }
        View child;
        PointF tmp = new PointF();
        ViewGroup parent = (ViewGroup) root;
        for (int i = parent.getChildCount(); i > 0; i--) {
            child = parent.getChildAt(i - 1);
            if (sudden.ScrollUtils.isPointInChild(parent, child, point.x, point.y, tmp)) {
                if (child instanceof ViewPager || !sudden.ScrollUtils.isScrollable(child)) {
                    point.offset(tmp.x, tmp.y);
                    lastTarget = findTouchedChild(child, point, lastTarget);
                    point.offset(-tmp.x, -tmp.y);
                } else {
                    lastTarget = child;
                }
                break;
            }
        }
        return lastTarget;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int distance = (Integer) animation.getAnimatedValue();
        try {
            // The step is scaled by the target's scaleY; list views scroll through
            // ScrollUtils.scrollListBy, and other views through scrollBy.
            float scrollY = (distance - offset) * target.getScaleY();
            if (target instanceof AbsListView) {
                sudden.ScrollUtils.scrollListBy((AbsListView) target, (int) scrollY);
            } else {
                target.scrollBy(0, (int) scrollY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when scrolling threw, so the next update does not repeat the same step.
        offset = distance;
    }
}
