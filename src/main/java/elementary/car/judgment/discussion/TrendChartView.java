/*
 * Adds stored settings and tap-to-select reporting to PushLineChart. The setters only store
 * offsets, border, description, no-data text and flags; onSizeChanged and onDraw apply them.
 * highlightValues converts ChartHighlight values into the HighlightInfo array the chart draws
 * from. onTouchEvent reports the first highlight, or that nothing is selected, to the listener
 * when a touch ends.
 */
package elementary.car.judgment.discussion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.text.DecimalFormat;

/**
 * The trend (time-share) chart ({@link PushLineChart}) under the names its presenter (faith.ChartPresenter) uses:
 * offsets, border, legend and log flags, the axes' marker box colours, highlights and the value-selected listener.
 */
public class TrendChartView extends PushLineChart {

    /**
     * In dp, applied to all four content sides. Changes take effect at the next onSizeChanged, not
     * at once.
     */
    public float minOffset = 15f;
    /**
     * In dp, added to the bottom inset only, also at the next onSizeChanged.
     */
    public float extraBottomOffset = 0f;
    public boolean scaleEnabled = true;
    public boolean drawBorders = false;
    public Paint borderPaint = new Paint();
    public String description = "";
    /**
     * Drawn centred in place of the chart while data is null.
     */
    public String noDataText = "";
    public boolean logEnabled = false;
    public initial.Legend legend = new initial.Legend();
    public corner.ValueSelectedListener selectedListener;

    public TrendChartView(Context context) {
        super(context);
    }

    public TrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueFormat(DecimalFormat format) {
        setFormat(format);
    }

    public void setMinOffset(float dp) {
        minOffset = dp;
    }

    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = dp;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public initial.Legend getLegend() {
        return legend;
    }

    public many.ChartYAxisRenderer getRendererLeftYAxis() {
        return leftAxisRenderer;
    }

    public many.ChartYAxisRenderer getRendererRightYAxis() {
        return rightAxisRenderer;
    }

    public void setOnChartValueSelectedListener(corner.ValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void highlightValues(record.ChartHighlight[] values) {
        // A null array or missing data clears all highlights. Otherwise each null element stays a
        // null slot, and every other element is copied field by field.
        if (values == null || data == null) {
            highlights = null;
        } else {
            highlights = new record.HighlightInfo[values.length];
            for (int i = 0; i < values.length; i++) {
                record.ChartHighlight h = values[i];
                highlights[i] = h == null ? null : new record.HighlightInfo(h.xIndex, h.value, h.dataIndex, h.dataSetIndex);
            }
        }
        // The view is invalidated so the new highlights are drawn.
        invalidate();
    }

    public void highlightValue(record.ChartHighlight value) {
        // A single value becomes a one-element array; null clears the highlights.
        highlightValues(value == null ? null : new record.ChartHighlight[]{value});
    }

    /** The content inside the least offset (and the extra bottom offset). */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, minOffset 15 and extraBottomOffset 10 give the left, top and right insets
        // the pixel size of 15 dp and the bottom inset that of 15 dp plus 10 dp.
        float offset = mine.ChartUtils.dpToPx(minOffset);
        viewPortHandler.restrainViewPort(offset, offset, offset, offset + mine.ChartUtils.dpToPx(extraBottomOffset));
        // Matrices are rebuilt for the new content area only when data exists.
        if (data != null)
            prepareMatrices();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without data, only noDataText in 12 dp type at the view's centre is drawn, and the
        // parent's drawing is skipped entirely.
        if (data == null) {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(mine.ChartUtils.dpToPx(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        super.onDraw(canvas);
        // The border traces the content rectangle after the parent has drawn, so it lies on top of
        // the chart.
        if (drawBorders) {
            borderPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(new RectF(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom()), borderPaint);
        }
    }

    /** A tap highlights the value under it and tells the listener (or that nothing is selected). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent's touch handling runs first, and its result is returned unchanged.
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && selectedListener != null && data != null) {
            // Runs only when a finger lifts, a listener is set and data exists. The first
            // highlight is passed on both as a ChartEntry (value, x index) and as a
            // ChartHighlight.
            if (valuesToHighlight()) {
                record.HighlightInfo h = highlights[0];
                selectedListener.onValueSelected(new nuclear.ChartEntry(h.value, h.xIndex), h.dataSetIndex,
                        new record.ChartHighlight(h.xIndex, h.value, h.dataIndex, h.dataSetIndex));
            } else {
                selectedListener.onNothingSelected();
            }
        }
        return handled;
    }
}
