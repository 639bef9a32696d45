/*
 * Draws x axis labels for line data: each x index is mapped to pixels through transformer, and
 * labels whose pixel x falls inside the viewport are drawn centred, with the baseline under the
 * content bottom by yOffset plus the text size. Nothing is drawn when the axis or its labels are
 * off, or when there is no line data.
 */
package speak;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws a line chart's x axis labels under the content, one every labelModulus x indexes. */
public class ChartXAxisRenderer {

    public committee.ChartViewPort viewPort;
    public safety.ChartXAxis axis;
    public theme.ValueMapper transformer;
    public previous.LineDataSource chart;
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartXAxisRenderer(committee.ChartViewPort viewPort, safety.ChartXAxis axis, theme.ValueMapper transformer,
                              previous.LineDataSource chart) {
        this.viewPort = viewPort;
        this.axis = axis;
        this.transformer = transformer;
        this.chart = chart;
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void render(Canvas c) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || chart.getLineData() == null)
            return;
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextSize(axis.getTextSize());
        java.util.List<String> labels = chart.getLineData().xValues;
        float[] pt = new float[2];
        // A labelModulus below 1 counts as 1, so 0 draws every index. A modulus of 3 over 10
        // labels visits 0, 3, 6 and 9.
        for (int i = 0; i < labels.size(); i += Math.max(1, axis.labelModulus)) {
            pt[0] = i;
            transformer.valuesToPixels(pt);
            // When set, sparseLabels replaces xValues at the same index i. Null labels are
            // skipped.
            String label = axis.sparseLabels != null ? axis.sparseLabels.get(i) : labels.get(i);
            if (label != null && viewPort.isInBoundsX(pt[0]))
                c.drawText(label, pt[0], viewPort.contentBottom() + axis.getYOffset() + labelPaint.getTextSize(), labelPaint);
        }
    }
}
