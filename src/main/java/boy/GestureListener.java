/*
 * Declares the callbacks that TouchHandler sends for a fling's start point and velocity, per-move
 * drag deltas, and pinch scale steps.
 */
package boy;

/**
 * 手势回调接口（缩放、滑动）
 */
public interface GestureListener {

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onDrag(float dx, float dy);

    void onScale(float scaleFactor, float focusX, float focusY);
}
