package latin;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class HorizontalAxisRenderer extends intelligence.BaseAxisRenderer {

    public float[] guideLineBuffer;
    public Path guideLinePath;

    public substantial.HorizontalAxis axis;

    /**
     * Constructor, used to initialize the renderer within the provided
     * view port.
     */
    public HorizontalAxisRenderer(committee.ViewPort viewPort, substantial.HorizontalAxis xAxis, theme.ValueTransformer transformer) {
        super(viewPort, transformer);

        guideLineBuffer = new float[4];
        guideLinePath = new Path();

        axis = xAxis;

        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Align.CENTER);
        labelPaint.setTextSize(mine.DrawUtils.dpToPx(10f));
    }


    public void drawGuideLines(Canvas c) {
        List<soil.GuideLine> limitLines = axis.getLimitLines();
        if (limitLines != null && limitLines.size() > 0) {

            float[] position = new float[2];

            for (int i = 0; i < limitLines.size(); i++) {
                soil.GuideLine l = limitLines.get(i);

                if (l.isEnabled()) {

                    position[0] = l.getValue();
                    position[1] = 0.f;

                    transformer.toPixels(position);

                    drawGuideLine(c, l, position);
                    drawGuideLineLabel(c, l, position, l.getYOffset() + 2.f);
                }
            }
        }
    }


    public void renderLabels(Canvas c) {
        if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {

            float yOffset = axis.getYOffset();
            labelPaint.setTypeface(axis.getTypeface());
            labelPaint.setTextSize(axis.getTextSize());
            labelPaint.setColor(axis.getTextColor());

            if (axis.getPosition() == substantial.HorizontalAxis.Position.TOP) {
                drawLabels(c, viewPort.contentTop() - yOffset, new PointF(0.5f, 1.0f));
            } else if (axis.getPosition() == substantial.HorizontalAxis.Position.TOP_INSIDE) {
                drawLabels(c, viewPort.contentTop() + yOffset + axis.labelRotatedHeight, new PointF(0.5f, 1.0f));
            } else if (axis.getPosition() == substantial.HorizontalAxis.Position.BOTTOM) {
                drawLabels(c, viewPort.contentBottom() + yOffset, new PointF(0.5f, 0.0f));
            } else if (axis.getPosition() == substantial.HorizontalAxis.Position.BOTTOM_INSIDE) {
                drawLabels(c, viewPort.contentBottom() - yOffset - axis.labelRotatedHeight, new PointF(0.5f, 0.0f));
            } else {
                drawLabels(c, viewPort.contentTop() - yOffset, new PointF(0.5f, 1.0f));
                drawLabels(c, viewPort.contentBottom() + yOffset, new PointF(0.5f, 0.0f));
            }
        }
    }


    public void drawGridLines(Canvas c) {
        if (axis.isDrawGridLinesEnabled() && axis.isEnabled()) {

            float[] position = new float[] {0, 0};

            gridPaint.setColor(axis.getGridColor());
            gridPaint.setStrokeWidth(axis.getGridLineWidth());
            gridPaint.setPathEffect(axis.getGridDashPathEffect());

            Path gridLinePath = new Path();


            for (int i = minIndex; i <= maxIndex; i += axis.labelInterval) {

                if (axis.isCenterLabels()) {
                    position[0] = i;
                } else {
                    position[0] = i;
                }

                transformer.toPixels(position);

                if (position[0] >= viewPort.offsetLeft() && position[0] <= viewPort.chartWidth()) {

                    gridLinePath.moveTo(position[0], viewPort.contentBottom());
                    gridLinePath.lineTo(position[0], viewPort.contentTop());

                    c.drawPath(gridLinePath, gridPaint);
                }

                gridLinePath.reset();
            }
        }
    }


    public void drawGuideLineLabel(Canvas c, soil.GuideLine l, float[] position, float yOffset) {
        String label = l.getLabel();
        if (label == null || "".equals(label))
            return;

        guideLinePaint.setStyle(l.getTextStyle());
        guideLinePaint.setPathEffect(null);
        guideLinePaint.setColor(l.getTextColor());
        guideLinePaint.setStrokeWidth(0.5f);
        guideLinePaint.setTextSize(l.getTextSize());

        final float xOffset = l.getLineWidth() + l.getXOffset();

        soil.GuideLine.LabelPosition position_ = l.getLabelPosition();

        if (position_ == soil.GuideLine.LabelPosition.RIGHT_TOP) {

            float labelLength = mine.DrawUtils.textHeight(guideLinePaint, label);
            guideLinePaint.setTextAlign(Align.LEFT);
            c.drawText(label, position[0] + xOffset, viewPort.contentTop() + yOffset + labelLength, guideLinePaint);
        } else if (position_ == soil.GuideLine.LabelPosition.RIGHT_BOTTOM) {
            guideLinePaint.setTextAlign(Align.LEFT);
            c.drawText(label, position[0] + xOffset, viewPort.contentBottom() - yOffset, guideLinePaint);
        } else if (position_ == soil.GuideLine.LabelPosition.LEFT_TOP) {
            guideLinePaint.setTextAlign(Align.RIGHT);
            float labelLength = mine.DrawUtils.textHeight(guideLinePaint, label);
            c.drawText(label, position[0] - xOffset, viewPort.contentTop() + yOffset + labelLength, guideLinePaint);
        } else {
            guideLinePaint.setTextAlign(Align.RIGHT);
            c.drawText(label, position[0] - xOffset, viewPort.contentBottom() - yOffset, guideLinePaint);
        }
    }

    
    public void drawAxisLine(Canvas c) {

        if (axis.isDrawAxisLineEnabled() && axis.isEnabled()) {

            axisLinePaint.setColor(axis.getAxisLineColor());
            axisLinePaint.setStrokeWidth(axis.getAxisLineWidth());

            if (axis.getPosition() == substantial.HorizontalAxis.Position.TOP || axis.getPosition() == substantial.HorizontalAxis.Position.TOP_INSIDE || axis.getPosition() == substantial.HorizontalAxis.Position.BOTH_SIDED) c.drawLine(viewPort.contentLeft(), viewPort.contentTop(), viewPort.contentRight(), viewPort.contentTop(), axisLinePaint);
            if (axis.getPosition() == substantial.HorizontalAxis.Position.BOTTOM || axis.getPosition() == substantial.HorizontalAxis.Position.BOTTOM_INSIDE || axis.getPosition() == substantial.HorizontalAxis.Position.BOTH_SIDED) c.drawLine(viewPort.contentLeft(), viewPort.contentBottom(), viewPort.contentRight(), viewPort.contentBottom(), axisLinePaint);
        }
    }


    public void drawLabels(Canvas c, float yoffset, PointF anchor) {

        float angle = axis.getLabelRotationAngle();
        float[] position = new float[] {0, 0};

        for (int i = minIndex; i <= maxIndex; i += axis.labelInterval) {

            position[0] = i;
            transformer.toPixels(position);

            if (viewPort.isInBoundsX(position[0])) {

                String label = (String) axis.getValues().get(i);
                boolean isFirst = i == 0;
                boolean isLast = i == axis.getValues().size() - 1;
                float width = 0;

                if (axis.isAvoidFirstLastClipping()) {

                    if (isLast && axis.getValues().size() > 1) {
                        width = mine.DrawUtils.textWidth(labelPaint, label);

                        if (width > viewPort.offsetRight() * 2
                                && position[0] + width > viewPort.chartWidth())
                            position[0] -= width / 2;
                    } else if (isFirst) {

                        width = mine.DrawUtils.textWidth(labelPaint, label);
                        position[0] += width / 2;
                    }
                }

                drawLabel(c, label, i, position[0], yoffset, anchor, angle);
            }
        }
    }


    public void computeLabelSize(float longest, List<String> values) {

        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setTextSize(axis.getTextSize());

        StringBuilder longestLabel = new StringBuilder();
        int longestLength = Math.round(longest);
        for (int i = 0; i < longestLength; i++) {
            longestLabel.append('h');
        }

        float labelWidth = mine.DrawUtils.textSize(labelPaint, longestLabel.toString()).width;
        float labelHeight = mine.DrawUtils.textHeight(labelPaint, newly.StringCodec.decode("", ""));
        loan.Dimension labelRotatedSize = mine.DrawUtils.rotatedSize(labelWidth, labelHeight, axis.getLabelRotationAngle());

        StringBuilder padding = new StringBuilder();
        int paddingLength = axis.getLabelPaddingChars();
        for (int i = 0; i < paddingLength; i++) {
            padding.append('h');
        }

        loan.Dimension paddingSize = mine.DrawUtils.textSize(labelPaint, padding.toString());

        axis.labelWidth = Math.round(labelWidth + paddingSize.width);
        axis.labelHeight = Math.round(labelHeight);
        axis.labelRotatedWidth = Math.round(labelRotatedSize.width + paddingSize.width);
        axis.labelRotatedHeight = Math.round(labelRotatedSize.height);

        axis.setLabels(values);
    }


    public void drawGuideLine(Canvas canvas, soil.GuideLine limitLine, float[] position) {
        guideLineBuffer[0] = position[0];
        guideLineBuffer[1] = viewPort.contentTop();
        guideLineBuffer[2] = position[0];
        guideLineBuffer[3] = viewPort.contentBottom();

        guideLinePath.reset();
        guideLinePath.moveTo(guideLineBuffer[0], guideLineBuffer[1]);
        guideLinePath.lineTo(guideLineBuffer[2], guideLineBuffer[3]);
        guideLinePaint.setStyle(Paint.Style.STROKE);
        guideLinePaint.setColor(limitLine.getLineColor());
        guideLinePaint.setStrokeWidth(limitLine.getLineWidth());
        guideLinePaint.setPathEffect(limitLine.getDashPathEffect());

        canvas.drawPath(guideLinePath, guideLinePaint);
    }


    public void drawLabel(Canvas canvas, String label, int i, float x, float y, PointF anchor, float angleDegrees) {
        mine.DrawUtils.drawRotatedText(canvas, axis.getValueFormatter().format(label, i, viewPort), x, y, labelPaint, anchor, angleDegrees);
    }
}
