package recent;

import android.graphics.Rect;

/** Where a chart's content lies in its view: the content rectangle within the chart's size, less its margins. */
public class ChartComputator {

    public final Rect contentRect = new Rect();

    public int chartWidth;

    public int chartHeight;

    /** Sets the chart's size and the margins around its content. */
    public void setContentRect(int width, int height, int left, int top, int right, int bottom) {
        chartWidth = width;
        chartHeight = height;
        contentRect.set(left, top, width - right, height - bottom);
    }

    public int getLeft() {
        return contentRect.left;
    }

    public int getTop() {
        return contentRect.top;
    }

    public int getRight() {
        return contentRect.right;
    }

    public int getBottom() {
        return contentRect.bottom;
    }
}
