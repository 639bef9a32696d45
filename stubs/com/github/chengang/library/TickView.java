package com.github.chengang.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the TickView library (not served by any registry): a circle that shows a tick once checked.
 */
public class TickView extends View {

    public boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TickView(Context context) {
        super(context);
    }

    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Checks the view: the tick is drawn. */
    public void shamoy() {
        checked = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? Color.rgb(46, 160, 67) : Color.LTGRAY);
        canvas.drawCircle(w / 2f, h / 2f, r, paint);
        if (checked) {
            Path tick = new Path();
            tick.moveTo(w / 2f - r / 2f, h / 2f);
            tick.lineTo(w / 2f - r / 8f, h / 2f + r / 3f);
            tick.lineTo(w / 2f + r / 2f, h / 2f - r / 3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 6f);
            paint.setColor(Color.WHITE);
            canvas.drawPath(tick, paint);
        }
    }
}
