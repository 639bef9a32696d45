/*
 * Keeps the chart's total size and the content rectangle inside it, and derives each offset as the
 * gap between a content edge and the matching chart edge. It also checks points against the
 * content, with a one-pixel margin on x only. setChartDimens keeps the current offsets when the
 * size changes.
 */
package committee;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The chart's drawing area: the view's size, the content rectangle left inside it by the offsets
 * (axis labels, legend) and the touch matrix (zoom and drag) that renderers apply to values.
 */
public class ChartViewPort {

    public final Matrix touchMatrix = new Matrix();
    public RectF contentRect = new RectF();
    public float chartWidth = 0f;
    public float chartHeight = 0f;

    public void setChartDimens(float width, float height) {
        // Offsets are read before the size changes because the right and bottom offsets are
        // derived from the old width and height; e.g. width 100 with content right at 90 is a
        // right offset of 10, so a new width of 200 puts content right at 190.
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        chartWidth = width;
        chartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offset() {
        return offsetLeft();
    }

    public float offsetRight() {
        return chartWidth - contentRect.right;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public float chartWidth() {
        return chartWidth;
    }

    public float chartHeight() {
        return chartHeight;
    }

    public Matrix getTouchMatrix() {
        return touchMatrix;
    }

    public boolean isInBoundsX(float x) {
        // Allows one pixel on either side, so a point at left minus 1 or right plus 1 still
        // counts; y has no such margin.
        return contentRect.left <= x + 1 && x - 1 <= contentRect.right;
    }

    public boolean isInBoundsY(float y) {
        return contentRect.top <= y && y <= contentRect.bottom;
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }

    /** True while the touch matrix shows everything (no zoom in on either axis). */
    public boolean isFullyZoomedOut() {
        float[] v = new float[9];
        touchMatrix.getValues(v);
        return v[Matrix.MSCALE_X] <= 1f && v[Matrix.MSCALE_Y] <= 1f;
    }
}
