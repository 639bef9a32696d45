/*
 * Draws one horizontal bar row per record in a RecordList. Each row has a full-width track, a fill
 * whose length is the record's ratio as a percentage of the track, the ratio text left of the bar,
 * a value text right-aligned at the view edge, and a formatted date at the left edge.
 * setDataItemResult only stores the list; refresh must be called to invalidate and repaint. Rows
 * are spread so the first touches the top of the view and the last touches the bottom.
 */
package reflect.combination.decrease;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import demonstration.RecordList;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RatioChartView extends View {
    public Paint paint;
    public RecordList dataSource;
    /**
     * Row height in pixels, set from 20dp in initPaint; it is also the bar thickness.
     */
    public float rowHeight = 0F;

    public RatioChartView(Context context) {
        super(context);
        initPaint();
    }

    public RatioChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void setDataItemResult(RecordList itemResult) {
        this.dataSource = itemResult;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Nothing is drawn while no list is set or the list is empty.
        if (dataSource != null && dataSource.size() >= 1) {
            drawChart(canvas, getWidth(), getHeight());
        }
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Parses source with one pattern and reformats it with another. Any failure, including a null
     * or unparsable source, returns the input unchanged.
     */
    public final String formatDate(String source){
        SimpleDateFormat sdf = new SimpleDateFormat(newly.TextCipher.decode("", ""));
        try {
            Date date = sdf.parse(source);
            SimpleDateFormat sdf2 = new SimpleDateFormat(newly.TextCipher.decode("", ""));
            return sdf2.format(date);
        } catch (Exception e) {
            return source;
        }
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(girl.DisplayUtils.sp2px(getContext(), 12F));
        paint.setColor(getContext().getResources().getColor(R.color.color_h));
        paint.setFakeBoldText(false);
        rowHeight = girl.DisplayUtils.dp2px(getContext(), 20F);
    }

    public final void drawChart(Canvas canvas, int w, int h) {
        // Bars occupy the width between a 90dp left margin and a 45dp right margin, and the text
        // sits in those margins.
        int startX = girl.DisplayUtils.dp2px(getContext(), 90F);
        int endX = girl.DisplayUtils.dp2px(getContext(), 45F);
        // total is the last index, and rows are spaced over h minus one row height so the last row
        // ends at the bottom. For example, with h 200, rowHeight 20 and four rows, dy is 60 and
        // rows start at 0, 60, 120 and 180.
        int total = dataSource.size() - 1;
        // a single row has no gap to spread over the height
        float dy = total > 0 ? (h - rowHeight) / total : 0F;
        float chartWidth = w - startX - endX;
        // One percent of the bar width, so a ratio of 100 fills the track; for example, with
        // chartWidth 300, a ratio of 25.5 gives a fill 76.5 pixels long.
        float unit = chartWidth / 100F;
        float cornerRadius = girl.DisplayUtils.dp2px(getContext(), 2F);

        father.JetSelf item;
        for (int i = 0; i <= total; i++) {
            item = dataSource.getItem(i);
            // Null entries are skipped but keep their slot, so later rows still start at i * dy.
            if (item == null) {
                continue;
            }
            float yS = i * dy;

            String content = item.getValue(newly.TextCipher.decode("", ""));
            double ratioValue = for_.NumberParser.toFloat(content);
            float drawWidth = unit * (float) ratioValue;

            paint.setColor(getContext().getResources().getColor(R.color.color_chart_ratio_color2));
            // The track is drawn first and the fill over it, so the fill colour shows on top
            // starting from startX.
            canvas.drawRoundRect(startX, yS, w - endX, yS + rowHeight, cornerRadius, cornerRadius, paint);
            paint.setColor(getContext().getResources().getColor(R.color.color_chart_ratio_color1));
            canvas.drawRoundRect(startX, yS, startX + drawWidth, yS + rowHeight, cornerRadius, cornerRadius, paint);

            // The ratio text starts 50dp in, inside the left margin and before the bar at 90dp.
            int nameXS = girl.DisplayUtils.dp2px(getContext(), 50F);
            paint.setColor(getContext().getResources().getColor(R.color.color_k));
            Rect contentR = new Rect();
            content += newly.TextCipher.decode("", "");
            paint.getTextBounds(content, 0, content.length(), contentR);
            // Baseline that centres the text vertically in the row: the row top plus the text
            // height plus half the leftover space. For example, a 20px row with 12px-tall text
            // puts the baseline at yS + 16.
            float y = yS + (contentR.height() + (rowHeight - contentR.height()) / 2F);

            canvas.drawText(content, nameXS, y, paint);

            content = item.getValue(newly.TextCipher.decode("", ""));
            // The value text colour follows the night-mode setting.
            if (wound.ThemeSettings.nightMode) {
                paint.setColor(getContext().getResources().getColor(R.color.color_e));
            } else {
                paint.setColor(getContext().getResources().getColor(R.color.color_b));
            }
            content += newly.TextCipher.decode("", "");
            Rect timeR = new Rect();
            paint.getTextBounds(content, 0, content.length(), timeR);

            // Right-aligns the value text one dp inside the view's right edge, measured after the
            // suffix is appended; it reuses the ratio text's baseline.
            canvas.drawText(content, w - timeR.width() - girl.DisplayUtils.dp2px(getContext(), 1F), y, paint);

            if (wound.ThemeSettings.nightMode) {
                paint.setColor(getContext().getResources().getColor(R.color.color_night_657186));
            } else {
                paint.setColor(getContext().getResources().getColor(R.color.color_999999));
            }

            content = item.getValue(newly.TextCipher.decode("", ""));
            content = formatDate(content);

            // The date is drawn from x 0, left of the ratio text, on the same baseline.
            canvas.drawText(content, 0, y, paint);
        }
    }

}
