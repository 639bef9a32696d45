/*
 * Provides an abstract chart renderer that can draw a crosshair of grid lines through one point.
 * It uses the paint and contentBounds from BaseRenderer and reuses a single Path for every line.
 */
package bottle;

import android.graphics.Canvas;
import android.graphics.Path;

import committee.ChartView;
import nearly.GridLineStyle;
import procedure.BaseRenderer;
import recent.ChartComputator;

/**
 * <p>XY线绘制类</p>
 */
public abstract class LineRenderer extends BaseRenderer {

    /**
     * Reused across draws and reset before each line, so no path is created per frame.
     */
    public Path path;

    public LineRenderer(ChartComputator chartComputator, ChartView chartView) {
        super(chartComputator, chartView);
        path = new Path();
    }

    /**
     * rawValues needs at least two entries: index 0 is the x of the vertical line and index 1 the
     * y of the horizontal line. Each line spans the whole content bounds and takes its color,
     * width and dash effect from gridLffect.
     */
    public void drawGridLines(Canvas canvas, float[] rawValues, GridLineStyle gridLffect) {
        paint.setColor(gridLffect.getColor());
        paint.setStrokeWidth(gridLffect.getStrokeWidth());
        paint.setPathEffect(gridLffect.getPathEffect());
        if (gridLffect.isVerticalEnabled()) {
            path.reset();
            path.moveTo(rawValues[0], contentBounds.getTop());
            path.lineTo(rawValues[0], contentBounds.getBottom());
            canvas.drawPath(path, paint);
        }
        if (gridLffect.isHorizontalEnabled()) {
            path.reset();
            path.moveTo(contentBounds.getLeft(), rawValues[1]);
            path.lineTo(contentBounds.getRight(), rawValues[1]);
            canvas.drawPath(path, paint);
        }
    }
}
