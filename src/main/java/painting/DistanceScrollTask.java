/*
 * Moves a WheelView's vertical scroll offset toward a target distance in shrinking steps, one step
 * per timer run. Each run adds a tenth of the remaining distance to the total scroll and posts an
 * invalidate message through the view's handler. When one pixel or less remains, or a non-looping
 * wheel would reach its first or last item, it calls hula and posts the scroll-finished message
 * instead.
 */
package painting;

import contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * <p>desc 惯性滚动的距离
 */
public final class DistanceScrollTask extends TimerTask {
    public final WheelView wheelView;

    /**
     * Integer.MAX_VALUE marks that the first run has not yet loaded initialDistance.
     */
    public int distance = Integer.MAX_VALUE;
    public int step = 0;
    public int initialDistance;

    /**
     * @param wheelView       The {@link WheelView} object.
     * @param initialDistance The distance to scroll.
     */
    public DistanceScrollTask(WheelView wheelView, int initialDistance) {
        this.wheelView = wheelView;
        this.initialDistance = initialDistance;
    }

    @Override
    public final void run() {
        if (distance == Integer.MAX_VALUE) {
            distance = initialDistance;
        }
        // The step is never zero: 57 gives 5, 7 gives 1, and -7 gives -1.
        step = (int) (distance * 0.1f);

        if (step == 0) {
            if (distance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // If the distance is at most 1, stop the task.
        if (Math.abs(distance) <= 1) {
            wheelView.hula();
            wheelView.getHandler().sendEmptyMessage(WheelHandler.MESSAGE_SCROLL_FINISHED);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            if (!wheelView.backstairs()) {
                float itemHeight = wheelView.getItemHeight();
                // With initPosition 2, itemHeight 40 and 5 items, top is -80 and bottom is 80.
                float top = (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

                //非循环模式 顶部底部不能滚动
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    // Undoing the step keeps the offset inside the bounds before finishing.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.hula();
                    wheelView.getHandler().sendEmptyMessage(WheelHandler.MESSAGE_SCROLL_FINISHED);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(WheelHandler.MESSAGE_INVALIDATE);
            distance -= step;
        }
    }
}
