/*
 * Draws a line chart of a record list on a 0 to 100 vertical scale, with two axes, ten value
 * labels down the left edge, a date label under each point, and dots joined by line segments. One
 * Paint is shared by every drawing step, so each step sets its own colour and stroke width before
 * it draws. draw runs the axes first, then the labels, then the series. Callers store data with
 * setDataItemResult and then call refresh, because storing data alone does not redraw. All sizes
 * are set once in init from dp and sp values, so the layout scales with screen density.
 */
package dramatically.dependent.will;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import demonstration.RecordList;

import girl.DisplayUtils;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TrendChartView extends View {
    /**
     * Shared by all three drawing methods; each one overwrites the colour, so no method relies on
     * a colour left behind by another.
     */
    public Paint paint;
    /**
     * Pixel margins set in init: leftOffset is where the vertical axis sits, bottomOffset is the
     * strip under the plot kept for dates, labelGap moves the first point right of the axis, and
     * rightOffset keeps the last point clear of the right edge.
     */
    public float leftOffset = 0F;
    public float bottomOffset = 0F;
    public float labelGap = 0F;
    public float rightOffset = 0F;
    public float lineWidth = 0F;
    public RecordList data;

    public TrendChartView(Context context) {
        super(context);
        init();
    }

    public TrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only stores the reference; call refresh afterwards so the chart is drawn with it.
     */
    public void setDataItemResult(RecordList data) {
        this.data = data;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // With null or empty data no axes, labels or points are drawn, only what the base View
        // draws.
        if (data == null || data.getCount() < 1) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        drawAxes(canvas, width, height);
        drawYLabels(canvas, width, height);
        drawSeries(canvas, width, height);
    }

    public final void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtils.spToPx(getContext(), 9));
        paint.setColor(getContext().getResources().getColor(R.color.color_h));
        paint.setFakeBoldText(true);
        leftOffset = DisplayUtils.dpToPx(getContext(), 25);
        bottomOffset = DisplayUtils.dpToPx(getContext(), 18);
        labelGap = DisplayUtils.dpToPx(getContext(), 15);
        rightOffset = DisplayUtils.dpToPx(getContext(), 25);
        lineWidth = DisplayUtils.dpToPx(getContext(), 1);
    }

    public final String formatDate(String str) {
        // Parses the input with one pattern and formats it with another; if parsing or formatting
        // throws, the input string itself is used as the label.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        try {
            Date parse = simpleDateFormat.parse(str);
            return new SimpleDateFormat(newly.StringDecoder.decode("", "")).format(parse);
        } catch (Exception ignored) {
            return str;
        }
    }

    public final void drawSeries(Canvas canvas, int width, int height) {
        int lastIndex = data.getCount() - 1;
        float startX = leftOffset + labelGap;
        // The points share the width between startX and rightOffset, and Math.max stops a single
        // item from dividing by zero. Example: width 1000, startX 80, rightOffset 50 and four
        // items give lastIndex 3 and stepX 290, so the points sit at x 80, 370, 660 and 950.
        float stepX = (width - startX - rightOffset) / Math.max(lastIndex, 1);
        float chartHeight = height;
        // Pixels per value unit: values 0 to 100 fill the height above bottomOffset, so a value of
        // 50 lands halfway up the plot.
        float unitY = (chartHeight - bottomOffset) / 100.0F;
        float radius = DisplayUtils.dpToPx(getContext(), 4);
        // Newest item is last in the data, so it is drawn furthest to the left
        for (int index = lastIndex; index >= 0; index--) {
            father.JetSelf item = data.getItem(index);
            if (item != null) {
                String formatDate = formatDate(item.getString(newly.StringDecoder.decode("", "")));
                // Positions run in reverse: index lastIndex sits at startX and index 0 at the
                // right end.
                float x = (lastIndex - index) * stepX + startX;
                if (wound.ThemeSettings.nightMode) {
                    paint.setColor(getContext().getResources().getColor(R.color.color_night_657186));
                } else {
                    paint.setColor(getContext().getResources().getColor(R.color.color_999999));
                }
                Rect rect = new Rect();
                paint.getTextBounds(formatDate, 0, formatDate.length(), rect);
                // The date's left edge sits at x, with its baseline just above the bottom edge
                // inside the strip kept by bottomOffset.
                canvas.drawText(formatDate, x, chartHeight - lineWidth, paint);
                // The value is turned into pixels by subtracting value times unitY from the plot
                // bottom.
                float y = chartHeight - bottomOffset
                        - quit.NumberUtils.parseFloatSafe(item.getString(newly.StringDecoder.decode("", ""))) * unitY;
                float halfTextWidth = (float) (rect.width() / 2);
                // Lowest centre that keeps the whole dot above the horizontal axis; the lower
                // bound of radius keeps the dot below the top edge.
                float maxY = chartHeight - bottomOffset - radius;
                // Keep the point inside the plot area
                if (y < radius) {
                    y = radius;
                } else if (y > maxY) {
                    y = maxY;
                }
                paint.setColor(getContext().getResources().getColor(R.color.color_k));
                // Each dot is centred over its date label instead of at the label's left edge.
                float centerX = x + halfTextWidth;
                canvas.drawCircle(centerX, y, radius, paint);
                int nextIndex = index - 1;
                if (nextIndex >= 0) {
                    father.JetSelf next = data.getItem(nextIndex);
                    if (next != null) {
                        float nextY = chartHeight - bottomOffset
                                - quit.NumberUtils.parseFloatSafe(next.getString(newly.StringDecoder.decode("", ""))) * unitY;
                        paint.setStrokeWidth(lineWidth);
                        // The segment runs to the point for index - 1, one step to the right, and
                        // its end reuses this item's half label width as the x shift.
                        canvas.drawLine(centerX, y, (lastIndex - nextIndex) * stepX + startX + halfTextWidth, nextY, paint);
                    }
                }
            }
        }
    }

    public final void drawYLabels(Canvas canvas, int width, int height) {
        float ventrodorsal = ((float) (height)) - ((float) bottomOffset);
        // Splits the plot height into ten bands with a label at the bottom of each band, so the
        // first reads 90 and the last reads 0 on the axis line, matching the scale used in
        // drawSeries.
        float f = ventrodorsal / 10.0F;
        if (wound.ThemeSettings.nightMode) {
            paint.setColor(getContext().getResources().getColor(R.color.color_night_657186));
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_999999));
        }
        for (int i = 1; i <= 10; i++) {
            canvas.drawText(new StringBuilder().append(100 - (i * 10)).toString(), 0.0F, ((float) i) * f, paint);
        }
    }

    public final void drawAxes(Canvas canvas, int width, int height) {
        if (wound.ThemeSettings.nightMode) {
            paint.setColor(getContext().getResources().getColor(R.color.color_night_2A374C));
        } else {
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_line_F2F2F2));
        }
        paint.setStrokeWidth(lineWidth);
        float f = leftOffset;
        // Vertical axis at leftOffset, from the top edge down to the plot bottom.
        canvas.drawLine(f, 0f, (float) f, ((float) (height)) - ((float) bottomOffset), paint);
        float f2 = leftOffset;
        // Horizontal axis from leftOffset across the full width at the plot bottom, the same line
        // drawSeries treats as value 0.
        canvas.drawLine(f2, ((float) (height)) - ((float) bottomOffset), (float) width, ((float) (height)) - ((float) bottomOffset), paint);
    }
}
