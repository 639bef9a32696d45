/*
 * Turns raw MotionEvents into drag, fling and scale callbacks on a GestureListener. onTouch feeds
 * each event to a ScaleGestureDetector for pinch scaling, then to handleTouch, which follows one
 * active pointer. Movement counts as a drag only after it passes the system touch slop. A
 * VelocityTracker lives from ACTION_DOWN until the pointer goes up or the gesture is cancelled,
 * and decides on release whether a fling is reported. The pointer index found at the end of each
 * event is what getActiveX and getActiveY read on the next event.
 */
package boy;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchHandler {

    /**
     * In pixels per second. ACTION_UP compares it against the larger of the two axis speeds.
     */
    public final float MIN_FLING_VELOCITY;
    /**
     * In pixels. The distance from the last position must reach it before dragging starts.
     */
    public final float touchSlop;
    public GestureListener listener;
    public final ScaleGestureDetector scaleDetector;
    public VelocityTracker velocityTracker;
    /**
     * -1 means no pointer is down.
     */
    public int activePointerId;
    /**
     * Resolved at the end of every handleTouch, so during ACTION_DOWN it still holds the index
     * found after the previous event.
     */
    public int activePointerIndex;
    public float lastX;
    public float lastY;
    public boolean dragging;

    public TouchHandler(Context context, GestureListener listener) {
        this.activePointerId = -1;
        this.activePointerIndex = 0;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.MIN_FLING_VELOCITY = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors are not forwarded. Returning false lets the detector
                // keep accumulating until it gets a usable step.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                TouchHandler.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on with the scale gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * The scale detector sees each event before the drag logic. An IllegalArgumentException from
     * either step is swallowed, and the event still counts as consumed.
     */
    public boolean onTouch(MotionEvent ev) {
        try {
            this.scaleDetector.onTouchEvent(ev);
            return handleTouch(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public boolean isDragging() {
        return this.dragging;
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public final boolean handleTouch(MotionEvent ev) {
        // Masking removes the pointer-index bits, so a secondary pointer going up always arrives
        // as 6.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case 0: // ACTION_DOWN
                this.activePointerId = ev.getPointerId(0);
                // A fresh tracker per gesture. It is recycled on ACTION_UP and ACTION_CANCEL.
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                }
                this.lastX = getActiveX(ev);
                this.lastY = getActiveY(ev);
                this.dragging = false;
                break;
            case 1: // ACTION_UP
                float vX;
                float vY;
                this.activePointerId = -1;
                if (this.dragging && this.velocityTracker != null) {
                    this.lastX = getActiveX(ev);
                    this.lastY = getActiveY(ev);
                    this.velocityTracker.addMovement(ev);
                    // Units of 1000 give velocities in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    vX = this.velocityTracker.getXVelocity();
                    vY = this.velocityTracker.getYVelocity();
                    // Only one axis has to be fast enough. With a minimum of 150, vX 100 and vY
                    // -200 give a maximum of 200, so a fling is sent.
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.MIN_FLING_VELOCITY) {
                        // Both velocities are negated before sending, so a finger moving right at
                        // 2000 px/s gives velocityX -2000.
                        this.listener.onFling(this.lastX, this.lastY, -vX, -vY);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2: // ACTION_MOVE
                float x = getActiveX(ev);
                float y = getActiveY(ev);
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.dragging) {
                    // lastX and lastY stay at the down point until the slop is passed, so small
                    // moves add up. With a slop of 8, dx 3 and dy 4 give a distance of 5, which is
                    // no drag yet. The first onDrag then carries the whole displacement since the
                    // down.
                    this.dragging = Math.sqrt((dx * dx) + (dy * dy)) >= this.touchSlop;
                }
                if (this.dragging) {
                    this.listener.onDrag(dx, dy);
                    this.lastX = x;
                    this.lastY = y;
                    if (this.velocityTracker != null) {
                        // Only moves made while dragging feed the velocity tracker.
                        this.velocityTracker.addMovement(ev);
                    }
                }
                break;
            case 3: // ACTION_CANCEL
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6: // ACTION_POINTER_UP
                int pointerIndex = ev.getActionIndex();
                // When the followed pointer lifts, tracking moves to the other of the first two
                // pointers. lastX and lastY are reset to that pointer's position so the next drag
                // delta does not jump.
                if (ev.getPointerId(pointerIndex) == this.activePointerId) {
                    // the active pointer went up, continue with another one
                    int newPointerIndex;
                    if (pointerIndex == 0) {
                        newPointerIndex = 1;
                    } else {
                        newPointerIndex = 0;
                    }
                    this.activePointerId = ev.getPointerId(newPointerIndex);
                    this.lastX = ev.getX(newPointerIndex);
                    this.lastY = ev.getY(newPointerIndex);
                }
                break;
            default:
                break;
        }
        // findPointerIndex gives -1 when the id is absent from this event. Such an index reaches
        // getActiveX and getActiveY, whose fallback then applies.
        this.activePointerIndex = ev.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
        return true;
    }

    /**
     * If reading the stored index throws, the first pointer's x is used instead. getActiveY does
     * the same for y.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(this.activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
