package soul;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws one value axis of a chart: works out the label values for the visible range and leaves
 * the line, grid, labels and marker lines to the axis' own painter.
 */
public abstract class AxisPainter {

    public committee.ChartViewPort bounds;
    public conclusion.AxisSettings model;
    public theme.ValueMapper mapper;
    public Paint linePaint;
    public Paint gridPaint;
    public Paint textPaint;
    public Paint labelPaint;
    public Paint zeroLinePaint;

    public AxisPainter(committee.ChartViewPort bounds, conclusion.AxisSettings model, theme.ValueMapper mapper) {
        this.bounds = bounds;
        this.model = model;
        this.mapper = mapper;

        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint();
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        zeroLinePaint = new Paint();
        zeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    public abstract void drawBaseline(Canvas c);

    public abstract void drawGridLines(Canvas c);

    public abstract void drawXLabels(Canvas c);

    public abstract void drawLabels(Canvas c, float pos, float[] positions, float offset);

    /** Works out the visible value range (min, max) and the label values in it. */
    public abstract void clampOffset(float min, float max);

    public abstract void drawAnnotations(Canvas c);

    /** Label values between min and max: a round step (1, 2, 5 times a power of ten) for about labelCount labels. */
    public void computeAxisValues(float min, float max) {
        double range = Math.abs(max - min);
        if (model.labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            model.entries = new float[0];
            model.entryCount = 0;
            return;
        }
        double raw = range / model.labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude
                : raw / magnitude > 1 ? 2 * magnitude : magnitude;
        double low = Math.min(min, max), high = Math.max(min, max);
        double first = Math.ceil(low / step) * step;
        int count = 0;
        for (double v = first; v <= high + step / 1e6; v += step) {
            count++;
        }
        model.entries = new float[count];
        for (int i = 0; i < count; i++) {
            model.entries[i] = (float) (first + i * step);
        }
        model.entryCount = count;
        model.decimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    public void drawZeroLine(Canvas c, float x1, float x2, float y1, float y2) {
        zeroLinePaint.setColor(model.zeroLineColor);
        zeroLinePaint.setStrokeWidth(model.zeroLineWidth);
        c.drawLine(x1, y1, x2, y2, zeroLinePaint);
    }
}
