/*
 * Draws a category axis laid out vertically, where each category index is a group of bars stacked
 * along y. Every drawing method maps chart values to pixels through the inherited transformer and
 * clips against the inherited viewPort. Grid lines and labels both walk the indices from minIndex
 * to maxIndex in steps of labelModulus. Each index is placed at i times the data-set count plus i
 * times the group space. computeAxis must run first, because it stores the label strings and the
 * measured label sizes on the axis that drawLabels reads.
 */
package hear;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import grain.help.directly.loud.ChartAnimation;

import java.util.List;

public class IndicatorRenderer extends join.HorizontalAxisRenderer {
    public IndicatorRenderer(committee.ViewPortBounds viewPortHandler, substantial.CategoryAxis indicator, theme.GroupedChart chart, ChartAnimation animator) {
        super(viewPortHandler, indicator, chart, animator);
    }

    @Override
    public void drawLimitLines(Canvas c) {
        List<soil.GuideLine> limitLines = axis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        // Only pts[1] is used. The limit value becomes a y pixel, and the line always spans the
        // full content width.
        float[] pts = new float[2];

        Path linePath = new Path();

        for (int i = 0; i < limitLines.size(); i++) {
            soil.GuideLine l = limitLines.get(i);

            if (!l.isEnabled())
                continue;

            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(l.getLineColor());
            limitLinePaint.setStrokeWidth(l.getLineWidth());
            limitLinePaint.setPathEffect(l.getDashPathEffect());

            pts[1] = l.getValue();

            transformer.valuesToPixels(pts);

            linePath.moveTo(viewPort.contentLeft(), pts[1]);
            linePath.lineTo(viewPort.contentRight(), pts[1]);

            c.drawPath(linePath, limitLinePaint);
            // Clearing the path keeps the next limit line from redrawing this line's segment.
            linePath.reset();

            String label = l.getLabel();

            // draw the label if there is one
            if (label != null && !"".equals(label)) {

                limitLinePaint.setStyle(l.getTextStyle());
                limitLinePaint.setPathEffect(null);
                limitLinePaint.setColor(l.getTextColor());
                limitLinePaint.setStrokeWidth(0.5f);
                limitLinePaint.setTextSize(l.getTextSize());

                float labelLength = mine.ChartMetrics.calcTextHeight(limitLinePaint, label);

                float xOffset = mine.ChartMetrics.dpToPx(4.f) + l.getXOffset();
                // For example, a text height of 10, line width 1 and extra offset 2 give a yOffset
                // of 13. A top label then gets a baseline of y − 3, just above the line, and a
                // bottom label gets a baseline of y + 13, below it.
                float yOffset = labelLength + l.getLineWidth() + l.getYOffset();

                soil.ReferenceLine.LabelPosition position = l.getLabelPosition();

                if (position == soil.ReferenceLine.LabelPosition.RIGHT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewPort.contentRight() - xOffset, pts[1] - yOffset + labelLength, limitLinePaint);
                } else if (position == soil.ReferenceLine.LabelPosition.RIGHT_BOTTOM) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewPort.contentRight() - xOffset, pts[1] + yOffset, limitLinePaint);
                } else if (position == soil.ReferenceLine.LabelPosition.LEFT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewPort.contentLeft() + xOffset, pts[1] - yOffset + labelLength, limitLinePaint);
                } else {
                    // Every other position is anchored from viewPort.offsetLeft() rather than
                    // contentLeft().
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewPort.offsetLeft() + xOffset, pts[1] + yOffset, limitLinePaint);
                }
            }
        }
    }

    @Override
    public void drawAxisLabels(Canvas c) {

        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled())
            return;

        float xoffset = axis.getXOffset();

        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextSize(axis.getTextSize());
        labelPaint.setColor(axis.getTextColor());

        // In each anchor, x = 0 starts the text at the given x and x = 1 ends it there, and y =
        // 0.5 centres it vertically on the row. Outside labels grow away from the content, and
        // inside labels grow into it.
        if (axis.getPosition() == substantial.CategoryAxis.Position.RIGHT) {
            drawLabels(c, viewPort.contentRight() +
                    xoffset, new PointF(0, 0.5f));
        } else if (axis.getPosition() == substantial.CategoryAxis.Position.RIGHT_INSIDE) {
            drawLabels(c, viewPort.contentRight() -
                    xoffset, new PointF(1, 0.5f));
        } else if (axis.getPosition() == substantial.CategoryAxis.Position.LEFT) {
            drawLabels(c, viewPort.contentLeft() -
                    xoffset, new PointF(1, 0.5f));
        } else if (axis.getPosition() == substantial.CategoryAxis.Position.LEFT_INSIDE) {
            drawLabels(c, viewPort.contentLeft() +
                    xoffset, new PointF(0, 0.5f));
        } else {
            // labels on both sides of the content
            drawLabels(c, viewPort.contentRight() +
                    xoffset, new PointF(0, 0.5f));

            drawLabels(c, viewPort.contentLeft() -
                    xoffset, new PointF(1, 0.5f));
        }
    }

    @Override
    public void drawGridLines(Canvas c) {
        if (axis.isDrawGridLinesEnabled() && axis.isEnabled()) {
            float[] valuePoints = {0.f, 0.f};

            gridPaint.setColor(axis.getGridColor());
            gridPaint.setStrokeWidth(axis.getGridLineWidth());

            behavior.GroupedChartData a = chart.getData();
            int count = a.getDataSetCount();

            for (int i = minIndex; i <= maxIndex; i += axis.labelModulus) {
                // Puts the line half a unit before group i. For example, 3 data sets, group space
                // 1 and i = 2 give 6 + 2 − 0.5 = 7.5.
                valuePoints[1] = (i * count) + i * a.getGroupSpace() - 0.5f;
                transformer.valuesToPixels(valuePoints);
                if (viewPort.isInBoundsY(valuePoints[1]))
                    c.drawLine(viewPort.contentLeft(), valuePoints[1], viewPort.contentRight(), valuePoints[1], gridPaint);
            }
        }
    }

    @Override
    public void drawAxisLine(Canvas c) {

        if (axis.isDrawAxisLineEnabled() && axis.isEnabled()) {
            axisLinePaint.setColor(axis.getAxisLineColor());
            axisLinePaint.setStrokeWidth(axis.getAxisLineWidth());

            if (axis.getPosition() == substantial.CategoryAxis.Position.RIGHT ||
                    axis.getPosition() == substantial.CategoryAxis.Position.RIGHT_INSIDE ||
                    axis.getPosition() == substantial.CategoryAxis.Position.BOTH_SIDED) {

                c.drawLine(viewPort.contentRight(), viewPort.contentTop(), viewPort.contentRight(), viewPort.contentBottom(), axisLinePaint);
            }

            if (axis.getPosition() == substantial.CategoryAxis.Position.LEFT ||
                    axis.getPosition() == substantial.CategoryAxis.Position.LEFT_INSIDE ||
                    axis.getPosition() == substantial.CategoryAxis.Position.BOTH_SIDED) {

                c.drawLine(viewPort.contentLeft(), viewPort.contentTop(), viewPort.contentLeft(), viewPort.contentBottom(), axisLinePaint);
            }
        }
    }

    @Override
    public void drawLabels(Canvas c, float x, PointF anchor) {

        // Despite its name, this holds the label rotation angle and is passed as drawLabel's last
        // argument.
        float yOffset = axis.getLabelRotationAngle();

        float[] positions = {0.f, 0.f};

        behavior.GroupedChartData a = chart.getData();
        int count = a.getDataSetCount();

        for (int i = minIndex; i <= maxIndex; i += axis.labelModulus) {
            // Centres the label on its group. For example, 3 data sets, group space 1 and i = 2
            // give 6 + 2 + 0.5, plus (3 − 1) / 2 = 1, for a total of 9.5. With a single data set,
            // the second term is skipped.
            positions[1] = (i * count) + i * a.getGroupSpace() + a.getGroupSpace() / 2.f;

            if (count > 1)
                positions[1] += (count - 1.f) / 2.f;

            transformer.valuesToPixels(positions);

            if (viewPort.isInBoundsY(positions[1]))
                drawLabel(c, axis.getValues().get(i), i, x, positions[1], anchor, yOffset);
        }
    }

    @Override
    public void computeAxis(float width, List<String> angles) {

        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextSize(axis.getTextSize());

        // The strings passed as angles become the axis values, and they must be set before the
        // longest label is measured.
        axis.setValues(angles);

        String longest = axis.getLongestLabel();

        loan.Dimension labelSize = mine.ChartMetrics.calcTextSize(labelPaint, longest);

        // The int cast truncates first. For example, a width of 40.6 with xOffset 5 gives 58.1,
        // which becomes 58, and the later round keeps 58.
        float labelWidth = (int) (labelSize.width + axis.getXOffset() * 3.5f);
        float labelHeight = labelSize.height;

        loan.Dimension rotatedLabelSize = mine.ChartMetrics.rotatedRectSize(labelSize.width, labelSize.height, axis.getLabelRotationAngle());

        axis.labelWidth = Math.round(labelWidth);
        axis.labelHeight = Math.round(labelHeight);
        // The rotated width is truncated by the cast, while the rotated height is rounded, so the
        // two may differ by a pixel from exact rounding.
        axis.labelRotatedWidth = (int) (rotatedLabelSize.width + axis.getXOffset() * 3.5f);
        axis.labelRotatedHeight = Math.round(rotatedLabelSize.height);
    }
}
