/*
 * Renders a horizontal value axis onto an Android Canvas. It draws a baseline along the top or
 * bottom edge of the content area, vertical grid lines at each axis entry, an optional zero line,
 * centred text labels over or under the entries, and vertical marker lines with optional labels.
 * Settings come from the inherited model, the vertical extent from the content rectangle in
 * bounds, and the inherited mapper turns axis values into screen x positions by overwriting the
 * array it is given. The paints are shared fields that each method sets up again before it draws,
 * and each one keeps whatever state was set on it last.
 */
package campus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

import soul.AxisPainter;

public class SeriesChart extends AxisPainter {

    @Override
    public void drawBaseline(Canvas c) {
        // Nothing is drawn unless the axis is enabled and its line is switched on. Colour and
        // width are set each time because linePaint is shared with other drawing.
        if (model.isEnabled() && model.isDrawAxisLine()) {
            linePaint.setColor(model.getAxisLineColor());
            linePaint.setStrokeWidth(model.getAxisLineWidth());

            // A TOP axis side puts the line on the content top edge; any other side puts it on the
            // bottom edge.
            if (model.getAxisSide() == conclusion.AxisSettings.AxisSide.TOP) {
                c.drawLine(bounds.contentLeft(), bounds.contentTop(), bounds.contentRight(), bounds.contentTop(), linePaint);
            } else {
                c.drawLine(bounds.contentLeft(), bounds.contentBottom(), bounds.contentRight(), bounds.contentBottom(), linePaint);
            }
        }
    }

    @Override
    public void drawGridLines(Canvas c) {
        if (!model.isEnabled()) return;

        // Only index 0 carries data: it holds a value before valuesToPixels and the matching x
        // pixel after it. The second slot gives the mapper a full x,y pair.
        float[] position = new float[2];

        if (model.isDrawGridLines()) {
            gridPaint.setColor(model.getGridColor());
            gridPaint.setStrokeWidth(model.getGridLineWidth());
            // now draw the grid lines
            for (int i = 0; i < model.entryCount; i++) {
                // The slot is refilled for each entry because the mapper overwrote it with a pixel
                // on the previous pass.
                position[0] = model.entries[i];
                // vertical line at this entry's value
                mapper.valuesToPixels(position);
                c.drawLine(position[0], bounds.contentTop(), position[0], bounds.contentBottom(), gridPaint);
            }
        }

        if (model.isDrawZeroLine()) {
            // vertical line at value zero
            position[0] = 0;
            mapper.valuesToPixels(position);
            // The zero line is drawn one pixel right of the mapped zero, with the same x at both
            // ends so it stays vertical.
            drawZeroLine(c, position[0] + 1f, position[0] + 1f, bounds.contentTop(), bounds.contentBottom());
        }
    }

    @Override
    public void drawXLabels(Canvas c) {
        // do nothing if we are not supposed to draw the labels
        if (!model.isEnabled()) return;
        if (!model.isDrawLabels()) return;

        int step = model.entryCount;

        // Positions are stored as x,y pairs. With entryCount 3 the array has 6 slots, the entry
        // values go to indices 0, 2 and 4, and the odd y slots stay 0.
        float[] position = new float[step * 2];

        for (int i = 0; i < position.length; i += 2) {
            position[i] = model.entries[i / 2];
        }

        // One call maps every pair, so afterwards each even index holds that label's x pixel.
        mapper.valuesToPixels(position);

        textPaint.setTypeface(model.getTypeface());
        textPaint.setTextSize(model.getTextSize());
        textPaint.setColor(model.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);

        // yoffset is a 2.5 dp gap between the axis edge and the text. xoffset is a text height
        // measured with the configured textPaint and is added vertically below.
        float yoffset = mine.PixelUtils.dpToPx(2.5f);
        float xoffset = mine.PixelUtils.textHeight(textPaint, newly.TextCodec.decode("",""));

        conclusion.AxisSettings.AxisSide side = model.getAxisSide();
        conclusion.AxisSettings.LabelPlacement placement = model.getLabelPlacement();

        float pos;
        // drawText places text by its baseline. On top the baseline sits one gap above the content
        // top; on the bottom it is pushed down by text height plus gap so the glyphs clear the
        // edge.
        if (side == conclusion.AxisSettings.AxisSide.TOP) {
            pos = (placement == conclusion.AxisSettings.LabelPlacement.OUTSIDE ? bounds.contentTop() : bounds.contentTop()) - yoffset;
        } else {
            pos = (placement == conclusion.AxisSettings.LabelPlacement.OUTSIDE ? bounds.contentBottom() : bounds.contentBottom()) + xoffset + yoffset;
        }

        // drawLabels then moves this y position up by the model's label offset.
        drawLabels(c, pos, position, model.getLabelOffset());
    }

    @Override
    public void drawLabels(Canvas c, float pos, float[] positions, float offset) {
        // draw the labels
        textPaint.setTypeface(model.getTypeface());
        textPaint.setTextSize(model.getTextSize());
        textPaint.setColor(model.getTextColor());

        // Label i is drawn at positions[i * 2], the x pixel that drawXLabels produced for entry i.
        for (int i = 0; i < model.entryCount; i++) {
            String label = model.getFormattedLabel(i);

            // When the last label is switched off the method returns at the last index, so with 4
            // entries only labels 0 to 2 are drawn.
            if (!model.isDrawLastLabel() && i >= model.entryCount - 1)
                return;

            c.drawText(label, positions[i * 2], pos - offset, textPaint);
        }
    }

    public SeriesChart(committee.ChartViewPort viewport, conclusion.AxisSettings data, theme.ValueMapper renderer) {
        super(viewport, data, renderer);

        // labelPaint starts left-aligned, but drawAnnotations sets the alignment again for each
        // marker label.
        labelPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void clampOffset(float deltaX, float deltaY) {
        // Only when the content area is wider than 10 pixels and the chart is not fully zoomed out
        // are the given deltas replaced by the values under the left and right content edges.
        // Otherwise they reach computeAxisValues unchanged.
        if (bounds.contentWidth() > 10 && !bounds.isFullyZoomedOut()) {
            spread.PointValue p1 = mapper.pixelToValue(bounds.contentLeft(), bounds.contentTop());
            spread.PointValue p2 = mapper.pixelToValue(bounds.contentRight(), bounds.contentTop());

            // A non-inverted axis passes the left-edge value first; an inverted one passes the
            // right-edge value first.
            if (!model.isInverted()) {
                deltaX = (float) p1.x;
                deltaY = (float) p2.x;
            } else {
                deltaX = (float) p2.x;
                deltaY = (float) p1.x;
            }
        }

        computeAxisValues(deltaX, deltaY);
    }

    @Override
    public void drawAnnotations(Canvas c) {
        List<soil.MarkerLine> limitLines = model.getMarkerLines();
        // A null or empty list means there are no markers and nothing is drawn.
        if (limitLines == null || limitLines.size() <= 0)
            return;

        // Holds two x,y pairs for the line's ends. Both x slots get the marker value so the mapper
        // gives one x, and the y slots are then overwritten with the content edges.
        float[] position = new float[4];

        // One Path is reused for every marker and reset after each draw. Without the reset,
        // earlier segments would be drawn again with the next marker's paint.
        Path limitLinePath = new Path();

        for (int i = 0; i < limitLines.size(); i++) {
            soil.MarkerLine l = limitLines.get(i);

            if (!l.isEnabled())
                continue;

            position[0] = l.getValue();
            position[2] = l.getValue();

            mapper.valuesToPixels(position);

            position[1] = bounds.contentTop();
            position[3] = bounds.contentBottom();

            limitLinePath.moveTo(position[0], position[1]);
            limitLinePath.lineTo(position[2], position[3]);

            labelPaint.setStyle(Paint.Style.STROKE);
            labelPaint.setColor(l.getLineColor());
            labelPaint.setPathEffect(l.getDashEffect());
            labelPaint.setStrokeWidth(l.getLineWidth());

            c.drawPath(limitLinePath, labelPaint);
            limitLinePath.reset();

            // draw the line's label, if it has one
            String label = l.getLabel();

            if (label != null && !"".equals(label)) {
                // The same paint switches from the stroked line style to the marker's text style.
                // The dash effect is cleared so it does not carry over to the text.
                labelPaint.setStyle(l.getTextStyle());
                labelPaint.setPathEffect(null);
                labelPaint.setColor(l.getTextColor());
                labelPaint.setTypeface(l.getTypeface());
                labelPaint.setStrokeWidth(0.5f);
                labelPaint.setTextSize(l.getTextSize());

                // The label sits one line width plus the marker's x offset from the line, and 2 dp
                // plus its y offset from the content edge.
                float xOffset = l.getLineWidth() + l.getXOffset();
                float yOffset = mine.PixelUtils.dpToPx(2f) + l.getYOffset();

                soil.MarkerLine.LabelPosition position1 = l.getLabelPosition();

                if (position1 == soil.MarkerLine.LabelPosition.RIGHT_TOP) {
                    // Top positions add the text height because drawText uses the baseline;
                    // without it the text would rise above the content top.
                    float valueTextHeight = mine.PixelUtils.textHeight(labelPaint, label);
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, position[0] + xOffset, bounds.contentTop() + yOffset + valueTextHeight,
                            labelPaint);
                } else if (position1 == soil.MarkerLine.LabelPosition.RIGHT_BOTTOM) {
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, position[0] + xOffset, bounds.contentBottom() - yOffset, labelPaint);
                } else if (position1 == soil.MarkerLine.LabelPosition.LEFT_TOP) {
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                    float valueTextHeight = mine.PixelUtils.textHeight(labelPaint, label);
                    c.drawText(label, position[0] - xOffset, bounds.contentTop() + yOffset + valueTextHeight,
                            labelPaint);
                } else {
                    // Any position other than the three tested above, left-bottom included, is
                    // drawn right-aligned left of the line near the bottom edge.
                    labelPaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, position[0] - xOffset, bounds.contentBottom() - yOffset, labelPaint);
                }
            }
        }
    }
}
