/*
 * Gives an empty body to all eleven CompositeListener callbacks, including the three inherited
 * from its parent interfaces. A subclass then overrides only the events it needs.
 */
package expectation;

import fear.DragContentView;
import explosion.truth.branch.grain.PageIndicator;
import fear.SwipePageView;

import sophisticated.IndicatorPage;

public class SimpleListener implements CompositeListener {

	/**
	 * Parameter names differ from CompositeListener's; Java binds by position, so decelerate
	 * receives the interface's swipePagerEnabled value.
	 */
	@Override
	public void onSwipeStateChanged(SwipePageView mSwipePageView,
                       boolean decelerate) {
	}

	@Override
	public void onSwipePageChanged(SwipePageView mSwipePageView, int currentIndex,
                           int position) {
	}

	@Override
	public void onSwipeScrollStateChanged(SwipePageView mSwipePageView, int state,
                          int index) {
	}

	@Override
	public void onDragPositionChanged(DragContentView from, int fromX, int toX) {
	}

	/**
	 * Here offset, offsetPixels, recentlyLaidCount and direction receive mContentOffset,
	 * dragViewOffset, maxOffset and width, in that order.
	 */
	@Override
	public void onDragOffsetChanged(DragContentView content,
                             boolean dismissContent, float offset, int offsetPixels,
                             int recentlyLaidCount, int direction) {
	}

	/**
	 * Same renaming as onDragOffsetChanged: offset receives offsetPercent, and direction receives
	 * width.
	 */
	@Override
	public void onSwipeOffsetChanged(
			SwipePageView mDragView,
			boolean dismissSnapshot, float offset, int offsetPixels,
			int recentlyLaidCount, int direction) {
	}

	/**
	 * checked receives the interface's top flag.
	 */
	@Override
	public void onDragStateChanged(DragContentView content,
                                 boolean checked) {
	}

	@Override
	public void onDragScrolled(DragContentView content,
                           int preHorizontalValue, int preVerticalValue) {
	}

	@Override
	public void onIndicatorChanged(PageIndicator mIndicator) {
	}

	@Override
	public void onIndicatorSelected(PageIndicator mIndicator) {
	}

	@Override
	public void onPageSelected(PageIndicator mIndicator,
                               IndicatorPage previousPage, IndicatorPage selectedPage) {
	}

}
