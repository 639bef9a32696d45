/*
 * Joins indicator-change, indicator-selection and page-selection callbacks with swipe-page and
 * drag-content callbacks, so one object can listen to all of them.
 */
package expectation;

import fear.DragContentView;
import fear.SwipePageView;

public interface CompositeListener extends SpinListener, PrimaryListener, WishListener {


	void onSwipeStateChanged(SwipePageView mSwipePageView, boolean swipePagerEnabled);

	void onSwipePageChanged(SwipePageView mSwipePageView, int currentIndex, int position);

	void onSwipeScrollStateChanged(SwipePageView mSwipePageView, int state, int index);

	void onDragPositionChanged(DragContentView from, int fromX, int toX);

	/**
	 * Implementations may rename these parameters, as SimpleListener does; Java binds them by
	 * position, so the first int is always dragViewOffset.
	 */
	void onDragOffsetChanged(DragContentView content,
                                 boolean dismissContent, float mContentOffset,
                                 int dragViewOffset, int maxOffset, int width);

	void onSwipeOffsetChanged(SwipePageView mDragView,
			 boolean dismissSnapshot, float offsetPercent,
			int dragViewOffset, int maxOffset, int width);

	void onDragStateChanged(DragContentView scrollArea, boolean top);

	void onDragScrolled(DragContentView scrollArea,
			 int currentHorizontalScrollPos, int currentVerticalScrollPos);

}
