/*
 * Builds and draws a chart legend described by a Legend configuration. Unless the legend is
 * custom, populate turns every data set into aligned color and label lists; it then configures the
 * text paint and has the configuration compute line and label sizes. drawLabels reads those lists
 * and sizes back, picks a starting x from the horizontal alignment and direction, and lays out
 * entries either in wrapped horizontal rows or in one vertical column. The color 1122868 marks an
 * entry drawn as text without a marker, and a null label marks a marker without text.
 */
package improvement;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import newly.StringDecoder;

/**
 * Renderer class for the Legend of the chart
 */
public class LegendRenderer extends increased.Renderer {

    /**
     * Shared by populate, which measures with it, and drawLabels, which draws with it; both
     * re-apply typeface, size and color from config first.
     */
    public Paint textPaint;
    public Paint fillPaint;

    /** Configuration object for the legend */
    public initial.Legend config;

    /**
     * Constructor of LegendRenderer
     *
     * @param viewPort view port of the chart
     * @param config Legend configuration
     */
    public LegendRenderer(committee.ViewPort viewPort, initial.Legend config) {
        super(viewPort);
        this.config = config;

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only a starting value; populate and drawLabels replace it with the configured text size.
        textPaint.setTextSize(mine.Utils.convertDpToPixel(9f));
        textPaint.setTextAlign(Paint.Align.LEFT);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(3f);
    }

    /**
     * Collects the legend entries from the chart data unless the legend is custom, then
     * calculates the dimensions of the legend.
     *
     * @param data chart data
     */
    @SuppressWarnings("ConstantConditions")
    public void populate(different.ChartData<?> data) {
        // 初始化图例
        // 如果图例不是自定义的，则根据图表数据生成图例列表，并设置图例的颜色和说明
        if (!config.isCustom()) {
            // 图例说明
            List<String> tempLabels = new ArrayList<>();
            // 图例颜色
            List<Integer> tempColors = new ArrayList<>();

            // Each branch below adds colors and labels in pairs, so the two lists stay aligned
            // index for index.
            for (int i = 0; i < data.getDataSetCount(); i++) {
                eight.DataSet vo = data.getDataSetByIndex(i);
                List<Integer> colors = vo.getColors();
                int count = vo.getEntryCount();

                if (vo instanceof stake.StackedDataSet && ((stake.StackedDataSet) vo).isStacked()) {
                    stake.StackedDataSet dotVO = (stake.StackedDataSet) vo;
                    String[] labels = dotVO.getStackLabels();

                    // One entry per stack level, limited by both color count and stack size;
                    // labels wrap by modulo, so 2 labels over 3 levels give labels[0], labels[1],
                    // labels[0].
                    for (int j = 0; j < colors.size() && j < dotVO.getStackSize(); j++) {
                        tempLabels.add(labels[j % labels.length]);
                        tempColors.add(colors.get(j));
                    }
                    // The data set label is appended as a separate text-only entry after the stack
                    // entries.
                    if (dotVO.getLabel() != null) {
                        // 1122868 表示该图例项不绘制图形
                        tempColors.add(1122868);
                        tempLabels.add(dotVO.getLabel());
                    }
                } else if (vo instanceof factory.BarDataSet) {
                    List<String> categories = data.getCategories();
                    factory.BarDataSet barVO = (factory.BarDataSet) vo;

                    // One entry per category, limited by whichever is smallest of colors, entries
                    // and categories: 5 colors, 3 entries and 4 categories give 3 entries.
                    for (int j = 0; j < colors.size() && j < count && j < categories.size(); j++) {
                        tempLabels.add(categories.get(j));
                        tempColors.add(colors.get(j));
                    }
                    if (barVO.getLabel() != null) {
                        tempColors.add(1122868);
                        tempLabels.add(barVO.getLabel());
                    }
                } else if (vo instanceof yours.ThresholdDataSet && ((yours.ThresholdDataSet) vo).getLowerColor() != 1122867) {
                    // 1122867 表示未设置下限颜色
                    yours.ThresholdDataSet threshold = (yours.ThresholdDataSet)vo;

                    // 添加下限颜色
                    tempColors.add(threshold.getLowerColor());
                    // 中间数据颜色
                    tempColors.add(threshold.getMiddleColor());

                    // 不显示threshold的数据
                    tempLabels.add(null);
                    // 只显示最后一条的label
                    tempLabels.add(vo.getLabel());
                } else {
                    // One entry per color up to the entry count, and only the last one carries the
                    // label: 3 colors and 5 entries give null, null, label.
                    for (int j = 0; j < colors.size() && j < count; j++) {
                        if (j < colors.size() - 1 && j < count - 1) {
                            tempLabels.add(null);
                        } else {
                            tempLabels.add(data.getDataSetByIndex(i).getLabel());
                        }
                        tempColors.add(colors.get(j));
                    }
                }
            }

            // 额外的颜色和说明也添加到图例中
            if (config.getExtraColors() != null && config.getExtraLabels() != null) {
                for (int color : config.getExtraColors()) {
                    tempColors.add(color);
                }

                Collections.addAll(tempLabels, config.getExtraLabels());
            }

            // Only the non-custom path replaces the computed lists; a custom legend keeps its
            // entries but is still measured below.
            config.setComputedColors(tempColors);
            config.setComputedLabels(tempLabels);
        }

        Typeface typeface = config.getTypeface();
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setTextSize(config.getTextSize());
        textPaint.setColor(config.getTextColor());
        // Measuring uses the paint just configured, so sizes match what drawLabels later draws
        // with the same settings.
        config.calculateDimensions(textPaint, viewPort);
    }

    /**
     * Draws a single marker on the canvas, but does not draw the label
     *
     * @param canvas Canvas to draw the marker on
     * @param x X-coord where to draw the marker
     * @param y Y-coord where to draw the marker
     * @param index Index of the legend entry to get the color from
     * @param config Legend configuration object
     */
    public void drawMarker(Canvas canvas, float x, float y, int index, initial.Legend config) {
        // Text-only entries get no marker; index must lie within config.getColors().
        if (config.getColors()[index] == 1122868) return;

        fillPaint.setColor(config.getColors()[index]);

        float markerWidth = config.getFormSize();
        float halfWidth = markerWidth / 2f;

        switch (config.getForm()) {
            case CIRCLE:
                // The circle's centre is moved right by half the form size, so every form spans x
                // to x + formSize.
                canvas.drawCircle(x + halfWidth, y, halfWidth, fillPaint);
                break;
            case SQUARE:
                // The square is centred vertically on y, like the circle and line.
                canvas.drawRect(x, y - halfWidth, x + markerWidth, y + halfWidth, fillPaint);
                break;
            case LINE:
                canvas.drawLine(x, y, x + markerWidth, y, fillPaint);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the label text on the canvas
     *
     * @param c Canvas to draw the text on
     * @param x X-coord where to draw the text
     * @param y Y-coord where to draw the text
     * @param label Label string
     */
    public void drawLabel(Canvas c, float x, float y, String label) {
        c.drawText(label, x, y, textPaint);
    }

    /**
     * Draws the legend on the given canvas
     *
     * @param c Canvas on which to draw the legend
     */
    public void drawLabels(Canvas c) {
        if (!config.isEnabled()) {
            return;
        }

        Typeface typeface = config.getTypeface();
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setTextSize(config.getTextSize());
        textPaint.setColor(config.getTextColor());

        // yCentrePos is the line height minus half the measured text height, the offset from a
        // row's top to its marker centre.
        float labelTextHeight = mine.Utils.getLineHeight(textPaint);
        float lineHeight = mine.Utils.getLineSpacing(textPaint) + config.getYEntrySpace();
        float yCentrePos = labelTextHeight - mine.Utils
                .calcTextHeight(textPaint, StringDecoder.decode("", "")) / 2f;

        String[] labels = config.getLabels();
        int[] colors = config.getColors();
        float itemSpace = config.getFormToTextSpace();
        float labelSpace = config.getXEntrySpace();

        initial.Legend.Orientation legendOrientation = config.getOrientation();
        initial.Legend.HorizontalAlignment legendAlignment = config.getHorizontalAlignment();
        initial.Legend.VerticalAlignment legendVerticalPosition = config.getVerticalAlignment();
        initial.Legend.Direction legendDirection = config.getDirection();

        float markerSize = config.getFormSize();
        float itemSize = config.getStackSpace();
        // y starts at the configured offset; horizontal layout then adjusts it for vertical
        // alignment.
        float y = config.getYOffset();

        float labelShift = config.getXOffset();
        float x = 0;
        // x is the anchor edge: the left edge for LEFT_TO_RIGHT, the right edge for RIGHT_TO_LEFT,
        // which is why LEFT adds neededWidth for right-to-left and RIGHT subtracts it for
        // left-to-right.
        switch (legendAlignment) {
            case CENTER:
                float hPos = 0;
                if (legendOrientation == initial.Legend.Orientation.VERTICAL) {
                    // A vertical legend centres on the whole chart width, a horizontal one on the
                    // content area.
                    hPos = viewPort.chartWidth() / 2f;
                } else {
                    hPos = viewPort.offsetLeft()
                            + viewPort.contentWidth() / 2f;
                }

                hPos += (legendDirection == initial.Legend.Direction.LEFT_TO_RIGHT) ? (labelShift) : (-labelShift);

                // Moves the anchor back by half the needed width; with the shift above,
                // left-to-right gives centre - neededWidth/2 + 2*xOffset, e.g. 150 - 40 + 8 = 118.
                if (legendOrientation == initial.Legend.Orientation.VERTICAL) {
                    if (legendDirection == initial.Legend.Direction.LEFT_TO_RIGHT) {
                        hPos += (-config.neededWidth / 2.0) + labelShift;
                    } else {
                        hPos += (config.neededWidth / 2.0) - labelShift;
                    }
                }

                x = hPos;
                break;
            case LEFT:
                // Example: horizontal, right-to-left, xOffset 5, offsetLeft 20, neededWidth 100
                // gives x = 125.
                x = labelShift;
                if (legendOrientation != initial.Legend.Orientation.VERTICAL) {
                    x += viewPort.offsetLeft();
                }

                if (legendDirection == initial.Legend.Direction.RIGHT_TO_LEFT) {
                    x += config.neededWidth;
                }
                break;
            case RIGHT:
                x = (legendOrientation == initial.Legend.Orientation.VERTICAL
                        ? viewPort.chartWidth()
                        : viewPort.contentRight()) - labelShift;

                if (legendDirection == initial.Legend.Direction.LEFT_TO_RIGHT) {
                    x -= config.neededWidth;
                }
                break;
        }

        switch (legendOrientation) {

            case HORIZONTAL:

                int index = 0;
                int bufIndex = 0;

                loan.Size[] lineSizes = config.getCalculatedLineSizes();
                loan.Size[] labelSizes = config.getCalculatedLabelSizes();
                Boolean[] formToTextSpaceFlags = config.getCalculatedLabelBreakPoints();
                float currentX = x;

                switch (legendVerticalPosition) {
                    case TOP:
                        break;

                    case BOTTOM:
                        // Measured up from the chart bottom: height 400, yOffset 10, neededHeight
                        // 60 give y = 330.
                        y = viewPort.chartHeight() - y - config.neededHeight;
                        break;

                    case CENTER:
                        // The offset is kept and added to the centred top.
                        y +=
                                (viewPort.chartHeight() - config.neededHeight)
                                        / 2f;
                        break;

                    default:
                        y = 0;
                        break;
                }

                for (String label : labels) {
                    // Break flags mark entries that start a new row: y drops one row and x returns
                    // to the anchor; indexes past the flags never break.
                    if (index < formToTextSpaceFlags.length) {
                        if (formToTextSpaceFlags[index]) {
                            y += lineHeight + labelTextHeight;
                            currentX = x;
                        }
                    }

                    // At each row start in centred layout, the row is shifted by half its width so
                    // it centres on the anchor, e.g. a 120-wide left-to-right row starts at x -
                    // 60; bufIndex advances once per row.
                    if (currentX == x && legendAlignment == initial.Legend.HorizontalAlignment.CENTER
                            && bufIndex < lineSizes.length) {
                        currentX += (legendDirection == initial.Legend.Direction.RIGHT_TO_LEFT ? lineSizes[bufIndex].width
                                : -lineSizes[bufIndex].width) / 2f;
                        bufIndex++;
                    }

                    boolean drawingForm = colors[index] != 1122868;
                    boolean drawingLabel = labels[index] != null;

                    if (drawingForm) {
                        // Right-to-left moves before drawing so the marker ends at currentX;
                        // left-to-right advances after drawing.
                        if (legendDirection == initial.Legend.Direction.RIGHT_TO_LEFT) {
                            currentX -= markerSize;
                        }
                        drawMarker(c, currentX, y + yCentrePos, index, config);
                        if (legendDirection == initial.Legend.Direction.LEFT_TO_RIGHT) {
                            currentX += markerSize;
                        }
                    }

                    if (drawingLabel) {
                        if (drawingForm) {
                            // The marker-to-text gap is added only when both a marker and text are
                            // drawn.
                            currentX += legendDirection == initial.Legend.Direction.RIGHT_TO_LEFT ? -itemSpace
                                    : itemSpace;
                        }

                        if (legendDirection == initial.Legend.Direction.RIGHT_TO_LEFT) {
                            // Label widths come from the sizes computed in populate.
                            currentX -= labelSizes[index].width;
                        }
                        drawLabel(c, currentX, y + labelTextHeight, labels[index]);
                        if (legendDirection == initial.Legend.Direction.LEFT_TO_RIGHT) {
                            currentX += labelSizes[index].width;
                        }

                        // Labeled entries are followed by the x entry space, marker-only entries
                        // by the stack space.
                        currentX += legendDirection == initial.Legend.Direction.RIGHT_TO_LEFT ? -labelSpace : labelSpace;
                    } else {
                        currentX += legendDirection == initial.Legend.Direction.RIGHT_TO_LEFT ? -itemSize : itemSize;
                    }

                    index++;
                }
                break;

            case VERTICAL:
                // TOP and BOTTOM measure from the content area unless the legend is centred, then
                // from the whole chart; CENTER always uses the chart height.
                float start = 0;
                switch (legendVerticalPosition) {
                    case TOP:
                        start = y + (legendAlignment == initial.Legend.HorizontalAlignment.CENTER ? 0 : viewPort.contentTop());
                        break;

                    case BOTTOM:
                        start = (legendAlignment == initial.Legend.HorizontalAlignment.CENTER
                                ? viewPort.chartHeight()
                                : viewPort.contentBottom())
                                - (config.neededHeight + y);
                        break;

                    case CENTER:
                        start = viewPort.chartHeight() / 2f - config.neededHeight / 2f +
                                config.getYOffset();
                        break;
                }

                float currentY = start;
                // 是否出现过没有说明的图例项
                boolean wasStacked = false;
                // Horizontal offset of consecutive marker-only entries, so they sit side by side
                // on one row; it resets after each labeled entry.
                float stack = 0;

                for (int i = 0; i < labels.length; i++) {
                    boolean drawingForm = colors[i] != 1122868;
                    float posX;

                    if (drawingForm) {
                        // Left-to-right markers go at x + stack: with markerSize 8 and stack space
                        // 4, the third consecutive marker starts at x + 24.
                        posX = legendDirection == initial.Legend.Direction.LEFT_TO_RIGHT
                                ? x + stack
                                : x - (markerSize - stack);
                        drawMarker(c, posX, currentY + yCentrePos, i, config);
                        if (legendDirection == initial.Legend.Direction.LEFT_TO_RIGHT) {
                            posX += markerSize;
                        }
                    } else {
                        posX = x;
                    }

                    if (labels[i] != null) {
                        // After any marker-only entry, text returns to the anchor x instead of
                        // following the marker.
                        if (drawingForm && !wasStacked) {
                            posX += legendDirection == initial.Legend.Direction.LEFT_TO_RIGHT ? itemSpace : -itemSpace;
                        } else if (wasStacked) {
                            posX = x;
                        }

                        if (legendDirection == initial.Legend.Direction.RIGHT_TO_LEFT) {
                            posX -= mine.Utils.calcTextWidth(textPaint, labels[i]);
                        }

                        if (!wasStacked) {
                            drawLabel(c, posX, currentY + labelTextHeight, labels[i]);
                        } else {
                            // Once wasStacked is set, each label drops one extra row below the
                            // markers; the flag is never cleared, so this holds for every later
                            // label.
                            currentY += labelTextHeight + lineHeight;
                            drawLabel(c, posX, currentY + labelTextHeight, labels[i]);
                        }

                        currentY += labelTextHeight + lineHeight;
                        stack = 0;
                    } else {
                        // Marker-only entries do not advance currentY, so they share a row with
                        // the markers that follow.
                        stack += markerSize + itemSize;
                        wasStacked = true;
                    }
                }
                break;
        }
    }
}
