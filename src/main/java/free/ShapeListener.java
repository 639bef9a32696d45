/*
 * Receives drawn shapes: a point, a two-corner rectangle, or a circle.
 */
package free;

public interface ShapeListener {
    void onPoint(float x, float y);

    void onRect(float startX, float startY, float endX, float endY);

    void onCircle(float x, float y, float r);
}
