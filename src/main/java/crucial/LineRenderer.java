/*
 * Draws each line data set onto a Canvas, mapping entry indexes and values to pixels through the
 * transformer for the set's axis. For each set it builds a stroke path and, for a
 * TrendLineDataSet, a closed fill path down to a baseline that the set's formatter chooses. The
 * animator's X phase limits how many entries are drawn, and its Y phase scales the values. The
 * stroke Path field is reused for every set, while each set gets a new fill Path.
 */
package crucial;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Draws each data set of a chart's line data as a line through its values, as far as the animation has gone. */
public class LineRenderer {

    public previous.LineDataSource chart;
    public grain.help.directly.loud.ChartAnimation animator;
    public committee.ChartViewPort viewPort;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();

    public LineRenderer(previous.LineDataSource chart, grain.help.directly.loud.ChartAnimation animator,
                        committee.ChartViewPort viewPort) {
        this.chart = chart;
        this.animator = animator;
        this.viewPort = viewPort;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public void drawData(Canvas c) {
        hypothesis.ChartDataGroup data = chart.getLineData();
        if (data == null)
            return;
        float[] pt = new float[2];
        for (moment.ValueDataSet set : data.dataSets) {
            // The number of entries drawn is ceil(entry count × phaseX): 10 entries at phase 0.45
            // gives 5. Fewer than 2 points cannot make a segment, so the set is skipped.
            int count = (int) Math.ceil(set.getEntryCount() * animator.getPhaseX());
            if (count < 2)
                continue;
            theme.ValueMapper trans = chart.getTransformer(set.getValueStyle());
            path.reset();
            Path fill = new Path();
            // the fill ends where the set's fill formatter puts it (the chart's bottom for values above zero)
            float[] fillEnd = new float[]{0f, 0f};
            if (set instanceof cool.TrendLineDataSet)
                fillEnd[1] = ((cool.TrendLineDataSet) set).fillFormatter.measure(set, chart);
            // Only fillEnd[1] is used afterwards: this call turns the axis value into a pixel row,
            // and the x coordinate is ignored.
            trans.valuesToPixels(fillEnd);
            boolean started = false;
            float last = 0f;
            for (int i = 0; i < count; i++) {
                nuclear.ChartEntry e = set.getEntryAt(i);
                if (Float.isNaN(e.getValue())) {
                    // no value here (a minute not traded yet): the line breaks
                    if (started)
                        fill.lineTo(last, fillEnd[1]);
                    started = false;
                    continue;
                }
                pt[0] = e.getXIndex();
                pt[1] = e.getValue() * animator.getPhaseY();
                trans.valuesToPixels(pt);
                if (!started) {
                    path.moveTo(pt[0], pt[1]);
                    // Each run of the fill starts at the baseline under its first point, so the
                    // area closes with a vertical edge where the line begins.
                    fill.moveTo(pt[0], fillEnd[1]);
                    started = true;
                } else {
                    path.lineTo(pt[0], pt[1]);
                }
                fill.lineTo(pt[0], pt[1]);
                last = pt[0];
            }
            // This closes the last run down to the baseline under its final point; any run cut
            // short by a NaN gap was already closed inside the loop.
            if (started)
                fill.lineTo(last, fillEnd[1]);
            // This clears any path effect that was put on the shared paint through getLinePaint
            // before the line is stroked.
            linePaint.setPathEffect(null);
            linePaint.setColor(set.color);
            c.drawPath(path, linePaint);
            if (set instanceof cool.TrendLineDataSet && ((cool.TrendLineDataSet) set).drawFilled) {
                Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(((cool.TrendLineDataSet) set).fillColor);
                fillPaint.setAlpha(((cool.TrendLineDataSet) set).fillAlpha);
                // The fill is clipped to the content rect between save and restore, so it stays
                // off the axes, and later drawing is not clipped.
                c.save();
                c.clipRect(viewPort.contentRect);
                c.drawPath(fill, fillPaint);
                c.restore();
            }
        }
    }

    /** Lets go of the path it draws with (the view left its window). */
    public void release() {
        path.reset();
    }
}
