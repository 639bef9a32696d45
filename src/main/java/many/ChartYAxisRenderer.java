/*
 * Draws a value axis onto a canvas. render reads the axis's range, label count, side, label
 * position and colours, and maps each evenly spaced value to a y pixel through the ValueMapper. At
 * each of those values it draws an optional grid line across the content and then the formatted
 * label. The view port supplies the content's left and right edges. render never reads the three
 * label colour fields; only their setters change them.
 */
package many;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws a line chart's value axis: labelCount labels evenly over its range, at the content's edge of its side, and their grid lines. */
public class ChartYAxisRenderer {

    public committee.ChartViewPort viewPort;
    public conclusion.ChartYAxis axis;
    public theme.ValueMapper transformer;
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint gridPaint = new Paint();

    public ChartYAxisRenderer(committee.ChartViewPort viewPort, conclusion.ChartYAxis axis, theme.ValueMapper transformer) {
        this.viewPort = viewPort;
        this.axis = axis;
        this.transformer = transformer;
        labelPaint.setTextSize(mine.ChartUtils.dpToPx(10f));
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public theme.ValueMapper getTransformer() {
        return transformer;
    }

    public void render(Canvas c) {
        // The count is at least two, so count - 1 is never zero. With min 0, max 100 and
        // labelCount 5 the step is 25, which gives labels at 0, 25, 50, 75 and 100.
        int count = Math.max(2, axis.labelCount);
        float step = (axis.axisMaximum - axis.axisMinimum) / (count - 1);
        boolean left = axis.dependency == conclusion.ChartYAxis.AxisDependency.LEFT;
        boolean inside = axis.labelPosition != conclusion.ChartYAxis.LabelPosition.OUTSIDE_CHART;
        labelPaint.setColor(axis.textColor);
        // Text aligns right when exactly one of "left side" and "inside" holds. A left axis with
        // outside labels then grows leftward off the content, and a right axis with inside labels
        // grows leftward into it.
        labelPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        gridPaint.setColor(axis.gridColor);
        gridPaint.setPathEffect(axis.gridDashPathEffect);
        float x = left ? viewPort.contentLeft() : viewPort.contentRight();
        float[] pt = new float[2];
        // The step > 0 test means nothing is drawn when max is not above min.
        for (int i = 0; i < count && step > 0; i++) {
            float value = axis.axisMinimum + step * i;
            pt[1] = value;
            // Only pt[1] is set, and after valuesToPixels it is read back as the y pixel for both
            // the grid line and the label.
            transformer.valuesToPixels(pt);
            if (axis.drawGridLines)
                c.drawLine(viewPort.contentLeft(), pt[1], viewPort.contentRight(), pt[1], gridPaint);
            // Without a formatter the label is the raw float text, so 25 shows as "25.0".
            String label = axis.valueFormatter != null ? axis.valueFormatter.getFormattedValue(value, axis)
                    : String.valueOf(value);
            c.drawText(label, x, pt[1], labelPaint);
        }
    }

    /** The colours of the value box a marker shows on this axis: text, background, border. */
    public int labelTextColor = android.graphics.Color.WHITE;
    public int labelBackgroundColor = android.graphics.Color.DKGRAY;
    public int labelBorderColor = android.graphics.Color.DKGRAY;

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setLabelBackgroundColor(int color) {
        labelBackgroundColor = color;
    }

    public void setLabelBorderColor(int color) {
        labelBorderColor = color;
    }
}
