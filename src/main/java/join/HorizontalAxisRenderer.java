/*
 * Base for renderers of a grouped chart's category axis. It keeps the viewport, axis, chart,
 * animator and the chart's value mapper, and sets up four paints; subclasses supply the axis
 * computation and each draw step. drawLabel is the shared path for a single label: it formats the
 * label through the axis and draws it rotated.
 */
package join;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import grain.help.directly.loud.ChartAnimation;

import java.util.List;

/** Draws the category axis of a grouped bar chart: its line, grid, labels and limit lines. */
public abstract class HorizontalAxisRenderer {

    public committee.ViewPortBounds viewPort;
    public substantial.CategoryAxis axis;
    public theme.GroupedChart chart;
    public ChartAnimation animator;
    public theme.ValueMapper transformer;
    public Paint labelPaint;
    public Paint gridPaint;
    public Paint axisLinePaint;
    public Paint limitLinePaint;
    /** The first and last category the labels and grid lines are drawn for. */
    public int minIndex;
    /**
     * Both bounds start at 0 until a subclass sets them.
     */
    public int maxIndex;

    public HorizontalAxisRenderer(committee.ViewPortBounds viewPort, substantial.CategoryAxis axis, theme.GroupedChart chart, ChartAnimation animator) {
        this.viewPort = viewPort;
        this.axis = axis;
        this.chart = chart;
        this.animator = animator;
        // Read once here, so the chart must already have its transformer when the renderer is
        // built; the renderer keeps the object returned at this moment.
        this.transformer = chart.getTransformer();

        // Only the label paint gets a colour here; the grid, axis-line and limit-line paints keep
        // the Paint default until a subclass sets one.
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.BLACK);
        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint = new Paint();
        axisLinePaint.setStyle(Paint.Style.STROKE);
        limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        limitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public abstract void drawLimitLines(Canvas c);

    public abstract void drawAxisLabels(Canvas c);

    public abstract void drawGridLines(Canvas c);

    public abstract void drawAxisLine(Canvas c);

    public abstract void drawLabels(Canvas c, float x, PointF anchor);

    public abstract void computeAxis(float width, List<String> values);

    public void drawLabel(Canvas c, String label, int index, float x, float y, PointF anchor, float angleDegrees) {
        // The formatter receives the label, its index and the viewport, and the text is drawn at
        // x, y, rotated by angleDegrees around anchor.
        mine.ChartUtils.drawRotatedText(c, axis.getValueFormatter().format(label, index, viewPort), x, y, labelPaint, anchor, angleDegrees);
    }
}
