/*
 * Base for axis renderers. It holds the view port, the axis and the value transformer, and
 * prepares the grid and label paints that subclasses use in their own grid and label drawing.
 */
package axis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** Draws one axis of a chart in its view port: the grid lines and the labels, in the axis' colours and sizes. */
public abstract class BaseAxisRenderer {

    public viewport.ChartViewport viewPortHandler;
    public axisdata.ChartAxis axis;
    public transform.ValueTransformer transformer;
    public Paint gridPaint;
    public Paint labelPaint;

    public BaseAxisRenderer(viewport.ChartViewport viewPortHandler, axisdata.ChartAxis axis, transform.ValueTransformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.axis = axis;
        this.transformer = transformer;

        // Stroke style only; this constructor sets no colour or width on it.
        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.STROKE);

        // Labels are centred on the x they are drawn at. The axis text style is copied once here,
        // so later changes to the axis do not reach this paint.
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // A null axis leaves the label paint with Paint's default colour, size and typeface.
        if (axis != null) {
            labelPaint.setColor(axis.getTextColor());
            labelPaint.setTextSize(axis.getTextSize());
            labelPaint.setTypeface(axis.getTypeface());
        }
    }

    public abstract void renderGridLines(Canvas canvas);

    public abstract void renderLabels(Canvas canvas, float posY, PointF anchor);
}
