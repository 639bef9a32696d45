/*
 * Draws a time-share price chart for a ChartView. The constructor styles two stroke paints and
 * registers itself as the chart's renderer. The setters store the range, items, slot values, mode
 * and code id. draw maps the items onto one line for price and one for average price.
 * setCurrentTime is the only setter that calls invalidate, which registers the renderer with the
 * chart again.
 */
package stroke;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;

import elementary.car.judgment.discussion.ChartView;

import grain.critic.imagination.bite.PricePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the time-share chart's renderer (the chart engine is not in the code): it draws the price and
 * the average price of the day's points as two lines across the range's minutes, scaled between their lowest and
 * highest values, with the chart's grid colour for the middle line.
 */
public class DefaultChartRenderer implements occupation.ChartRenderer {
    public final ChartView chart;
    public final Paint pricePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint avgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint();
    public department.Range range = new department.Range(0, 0);
    public List<PricePoint> items = new ArrayList<>();
    public String[] slotValues = new String[4];
    public int mode;
    public int currentTime;
    public int codeId;

    public DefaultChartRenderer(ChartView chart, Activity activity) {
        this.chart = chart;
        pricePaint.setStyle(Paint.Style.STROKE);
        pricePaint.setStrokeWidth(2f);
        pricePaint.setColor(theme.ThemeManager.getInstance().themeColorA);
        avgPaint.setStyle(Paint.Style.STROKE);
        avgPaint.setStrokeWidth(2f);
        avgPaint.setColor(0xFFF5A623);
        chart.setRenderer(this);
    }

    @Override
    public void setRange(department.Range range) {
        this.range = range;
    }

    @Override
    public void setSlotValues(String open, String high, String low, String close) {
        slotValues = new String[]{open, high, low, close};
    }

    @Override
    public void setItems(List<PricePoint> items) {
        // A null list becomes an empty one, so draw can count items without a null check.
        this.items = items == null ? new ArrayList<PricePoint>() : items;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setCurrentTime(int time) {
        currentTime = time;
        invalidate();
    }

    @Override
    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    @Override
    public boolean isReady() {
        return chart != null;
    }

    @Override
    public void invalidate() {
        if (chart != null) {
            chart.setRenderer(this);
        }
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        // The middle grid line is drawn even when there are too few points for a price line.
        gridPaint.setColor(chart.getXAxis().gridColor);
        canvas.drawLine(0, height / 2f, width, height / 2f, gridPaint);
        int count = items.size();
        // A segment needs two points, so with zero or one item only the grid line shows.
        if (count < 2) {
            return;
        }
        // One min/max covers both price and average, so the two lines share the same vertical
        // scale.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (PricePoint point : items) {
            min = Math.min(min, Math.min(point.mPrice, point.mAvgPrice));
            max = Math.max(max, Math.max(point.mPrice, point.mAvgPrice));
        }
        // A flat series (max equal to min) uses span 1, which avoids dividing by zero and puts
        // every point on the bottom edge.
        float span = max - min == 0 ? 1 : max - min;
        // The spacing uses the range's minute count, or the item count if that is larger, so a
        // partial day fills only the left part. For example, end minus start = 240 with 60 items
        // on a 478 px width gives a step of 478/239 = 2 px, so the lines end at x = 118.
        int slots = Math.max(range.end - range.start, count);
        float step = width / (float) Math.max(slots - 1, 1);
        for (int i = 1; i < count; i++) {
            PricePoint a = items.get(i - 1);
            PricePoint b = items.get(i);
            float x0 = (i - 1) * step;
            float x1 = i * step;
            // y is inverted because canvas y grows downward: the lowest value maps to height and
            // the highest to 0.
            canvas.drawLine(x0, height - (a.mPrice - min) / span * height, x1, height - (b.mPrice - min) / span * height, pricePaint);
            canvas.drawLine(x0, height - (a.mAvgPrice - min) / span * height, x1, height - (b.mAvgPrice - min) / span * height, avgPaint);
        }
    }
}
