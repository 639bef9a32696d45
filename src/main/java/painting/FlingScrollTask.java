package painting;

import contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * <p>desc 惯性滚动
 */
public final class FlingScrollTask extends TimerTask {

    public final WheelView wheelView;
    public final float initialVelocity;
    public float velocity = Integer.MAX_VALUE;

    /**
     * @param wheelView       The {@link WheelView} object.
     * @param initialVelocity The initial fling velocity.
     */
    public FlingScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // Clamp the initial velocity to ±2000.
            velocity = Math.abs(initialVelocity) > 2000f ? (initialVelocity > 0f ? 2000f : -2000f) : initialVelocity;
        }

        // If the velocity is at most 20, stop the task.
        if (Math.abs(velocity) >= 0f && Math.abs(velocity) <= 20f) {
            wheelView.hula();
            wheelView.getHandler().sendEmptyMessage(WheelHandler.MESSAGE_STOP_SCROLL);
            return;
        }

        // Calculate the next scroll offset.
        final int scrollOffset = (int) (velocity / 100f);

        // Update the total scroll offset.
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - scrollOffset);

        if (!wheelView.backstairs()) {
            final float itemHeight = wheelView.getItemHeight();
            float top = (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            if (wheelView.getTotalScrollY() - itemHeight * .25 < top) {
                // If it hits the top limit, bound the total scroll offset.
                top = wheelView.getTotalScrollY() + scrollOffset;
            } else if (wheelView.getTotalScrollY() + itemHeight * .25 > bottom) {
                // If it hits the bottom limit, bound the total scroll offset.
                bottom = wheelView.getTotalScrollY() + scrollOffset;
            }

            if (wheelView.getTotalScrollY() <= top) {
                // If it hits the top limit, reverse the velocity.
                velocity = 40f;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                // If it hits the bottom limit, reverse the velocity.
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40f;
            }
        }

        // Adjust the velocity.
        if (velocity < 0f) {
            velocity += 20;
        } else {
            velocity -= 20;
        }

        wheelView.getHandler().sendEmptyMessage(WheelHandler.MESSAGE_INVALIDATE);
    }
}
