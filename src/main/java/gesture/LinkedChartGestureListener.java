package gesture;

import android.graphics.Matrix;
import android.view.MotionEvent;

import grain.help.signal.walk.StronglyFriend;

/**
 * Keeps charts scrolled and zoomed together: whatever the touches do to the source chart's content is copied
 * to each of the linked charts (the K-line chart and the volume chart under it).
 */
public class LinkedChartGestureListener implements religious.ChartGestureListener {

    public StronglyFriend source;
    public StronglyFriend[] linked;

    public LinkedChartGestureListener(StronglyFriend source, StronglyFriend[] linked) {
        this.source = source;
        this.linked = linked;
    }

    /** Hands the source chart's touch matrix to the linked charts. */
    public void sync() {
        Matrix m = source.getViewPortHandler().elaboration();
        for (StronglyFriend chart : linked) {
            if (chart != null) {
                chart.refreshTouch(new Matrix(m));
            }
        }
    }

    @Override
    public void onTouchDown(MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(MotionEvent motionEvent) {
        sync();
    }

    @Override
    public void onDragHorizontal(MotionEvent motionEvent, float distanceX, float distanceY) {
        sync();
    }

    @Override
    public void onDragVertical(MotionEvent motionEvent, float distanceX, float distanceY) {
        sync();
    }

    @Override
    public void onFlingGesture(MotionEvent motionEvent, MotionEvent motionEvent1, float displacementX, float distanceY) {
        sync();
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent, anything.MultiTouchDetector.PointerInfo pointer) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent, anything.MultiTouchDetector.PointerInfo pointer) {
        sync();
    }
}
