package elementary.car.judgment.discussion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the app's chart view (its chart engine is not in the code): a view with a border, the axis
 * styles the screens set colours on, and a renderer (occupation.ChartRenderer) that draws the data into it.
 */
public class ChartView extends View {
    public final safety.XAxisStyle xAxis = new safety.XAxisStyle();
    public final minute.YAxisStyle axisLeft = new minute.YAxisStyle();
    public final fall.RightYAxisStyle axisRight = new fall.RightYAxisStyle();
    public final Paint borderPaint = new Paint();
    public occupation.ChartRenderer renderer;
    public Object highlight;

    public ChartView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public safety.XAxisStyle getXAxis() {
        return xAxis;
    }

    public minute.YAxisStyle getAxisLeft() {
        return axisLeft;
    }

    public fall.RightYAxisStyle getAxisRight() {
        return axisRight;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setRenderer(occupation.ChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** Drops the drawn data (the renderer's). */
    public void clear() {
        renderer = null;
        invalidate();
    }

    /** The touched point shown highlighted (null: none). */
    public void setHighlight(Object highlight) {
        this.highlight = highlight;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, borderPaint);
        if (renderer != null) {
            renderer.draw(canvas, getWidth(), getHeight());
        }
    }
}
