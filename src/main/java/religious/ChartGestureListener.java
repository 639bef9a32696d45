/*
 * Receives chart touch gestures: down and up events, horizontal and vertical drags with their
 * distances, flings with both events, and extra pointers going down or up with their pointer info
 * from the multi-touch detector.
 */
package religious;

import android.view.MotionEvent;

public interface ChartGestureListener {
    void onTouchDown(MotionEvent motionEvent);

    void onTouchUp(MotionEvent motionEvent);

    void onDragHorizontal(MotionEvent motionEvent, float distanceX, float distanceY);

    void onDragVertical(MotionEvent motionEvent, float distanceX, float distanceY);

    void onFlingGesture(MotionEvent motionEvent, MotionEvent motionEvent1, float displacementX, float distanceY);

    void onPointerDown(MotionEvent motionEvent, anything.MultiTouchDetector.PointerInfo pointer);

    void onPointerUp(MotionEvent motionEvent, anything.MultiTouchDetector.PointerInfo pointer);
}
