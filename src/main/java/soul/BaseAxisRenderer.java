/*
 * Supplies the left-edge value axis drawing over AxisPainter's label computation. clampOffset has
 * to run first: it turns the viewport's pixel edges into a value range, and computeAxisValues
 * fills model.entries, entryCount and decimals. drawGridLines and drawXLabels then map those
 * values back to pixels through mapper. drawAnnotations maps each marker line's value the same way
 * and borrows gridPaint, setting colour, width and dash for each line.
 */
package soul;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * Draws a value (vertical) axis at the content's left edge: its line, a horizontal grid line at each label value,
 * the labels (coloured by whether they lie below, at or above the middle one) and the axis' marker lines.
 */
public abstract class BaseAxisRenderer extends AxisPainter {

    public committee.Chart chart;
    public theme.ViewPort viewPort;
    public int lowerColor = Color.rgb(0x2B, 0xAF, 0x6C);
    public int upperColor = Color.rgb(0xE8, 0x4D, 0x4D);
    public int middleColor = Color.GRAY;

    public BaseAxisRenderer(committee.Chart chart, conclusion.AxisSettings axis, theme.ViewPort viewPort) {
        // The same viewPort object is passed as AxisPainter's bounds and wraps the new
        // ValueMapper, so content edges and value-to-pixel mapping come from one viewport.
        super(viewPort, axis, new theme.ValueMapper(viewPort));
        this.chart = chart;
        this.viewPort = viewPort;
        // Left alignment makes the x passed to drawLabels the start of each label's text, which
        // the placement sum below relies on.
        labelPaint.setTextAlign(Paint.Align.LEFT);
    }

    public int getLowerColor() {
        return lowerColor;
    }

    public int getUpperColor() {
        return upperColor;
    }

    public int getMiddleColor() {
        return middleColor;
    }

    @Override
    public void drawBaseline(Canvas c) {
        if (model.isEnabled() && model.isDrawAxisLine()) {
            linePaint.setColor(model.getAxisLineColor());
            linePaint.setStrokeWidth(model.getAxisLineWidth());
            c.drawLine(bounds.contentLeft(), bounds.contentTop(), bounds.contentLeft(), bounds.contentBottom(), linePaint);
        }
    }

    @Override
    public void drawGridLines(Canvas c) {
        if (!model.isEnabled() || !model.isDrawGridLines()) return;
        gridPaint.setColor(model.getGridColor());
        gridPaint.setStrokeWidth(model.getGridLineWidth());
        // Only index 1 (y) carries a value. The mapper converts the pair in place, so the pixel y
        // is read back from position[1], and each pass overwrites it with the next entry.
        float[] position = new float[2];
        for (int i = 0; i < model.entryCount; i++) {
            position[1] = model.entries[i];
            mapper.valuesToPixels(position);
            c.drawLine(bounds.contentLeft(), position[1], bounds.contentRight(), position[1], gridPaint);
        }
    }

    /** The labels' positions (y in pixels at odd places) and their x, then {@link #drawLabels}. */
    @Override
    public void drawXLabels(Canvas c) {
        if (!model.isEnabled() || !model.isDrawLabels()) return;
        // Pairs of (x, y): x stays 0 at even places and is not used, and the label values go to
        // the odd places.
        float[] positions = new float[model.entryCount * 2];
        for (int i = 0; i < model.entryCount; i++) {
            positions[i * 2 + 1] = model.entries[i];
        }
        mapper.valuesToPixels(positions);
        labelPaint.setTypeface(model.getTypeface());
        labelPaint.setTextSize(model.getTextSize());
        labelPaint.setColor(model.getTextColor());
        float padding = mine.ChartUtils.dpToPx(2f);
        // Example: with contentLeft 100px, padding 4px and label 0 measuring 30px, OUTSIDE gives
        // 100 - 4 - 30 = 66, so labels of that width end 4px left of the axis. INSIDE gives 104.
        float xOffset = model.getLabelPlacement() == conclusion.AxisSettings.LabelPlacement.INSIDE
                ? bounds.contentLeft() + padding
                : bounds.contentLeft() - padding - mine.ChartUtils.textWidth(labelPaint, model.getFormattedLabel(0));
        // Half the height of "8" is passed as the offset that moves each label relative to its
        // grid y.
        drawLabels(c, xOffset, positions, mine.ChartUtils.textHeight(labelPaint, "8") / 2f);
    }

    /** The visible value range, from the content's bottom to its top, then the label values in it. */
    @Override
    public void clampOffset(float min, float max) {
        // The range is read from the pixel edges only when the content is taller than 10px and
        // zoomed in. Otherwise the min and max passed by the caller are used unchanged.
        if (bounds.contentHeight() > 10 && !bounds.isFullyZoomedOut()) {
            spread.PointValue top = mapper.pixelToValue(bounds.contentLeft(), bounds.contentTop());
            spread.PointValue bottom = mapper.pixelToValue(bounds.contentLeft(), bounds.contentBottom());
            // Without inversion the bottom pixel maps to the smaller value. With inversion top and
            // bottom swap, and computeAxisValues sorts the pair with min and max either way.
            if (!model.isInverted()) {
                min = (float) bottom.y;
                max = (float) top.y;
            } else {
                min = (float) top.y;
                max = (float) bottom.y;
            }
        }
        computeAxisValues(min, max);
    }

    @Override
    public void drawAnnotations(Canvas c) {
        List<soil.MarkerLine> lines = model.getMarkerLines();
        // A null list draws nothing, and disabled lines are skipped one by one.
        if (lines == null) return;
        float[] position = new float[2];
        Path path = new Path();
        for (soil.MarkerLine l : lines) {
            if (!l.isEnabled()) continue;
            position[1] = l.getValue();
            mapper.valuesToPixels(position);
            path.reset();
            path.moveTo(bounds.contentLeft(), position[1]);
            path.lineTo(bounds.contentRight(), position[1]);
            gridPaint.setColor(l.getLineColor());
            gridPaint.setStrokeWidth(l.getLineWidth());
            gridPaint.setPathEffect(l.getDashEffect());
            c.drawPath(path, gridPaint);
            // The dash is cleared after each path so grid lines drawn later with gridPaint come
            // out solid. drawGridLines sets colour and width again itself.
            gridPaint.setPathEffect(null);
        }
    }
}
