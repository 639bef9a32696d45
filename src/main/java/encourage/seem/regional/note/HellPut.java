/*
 * Draws a 270-degree ring gauge: a track arc and, on top of it, a progress arc whose sweep is
 * progress divided by maxProgress times 270 degrees. setProgress redraws at once, while
 * setMaxProgress takes effect only at the next draw.
 */
package encourage.seem.regional.note;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import newly.JetSelf;

public class HellPut extends View{

    public Paint paint;
    public RectF arcRect;
    public int progress = 20;
    public int maxProgress = 100;

    public HellPut(Context context) {
        super(context);
        initPaint();
    }

    public HellPut(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HellPut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // The 32-pixel inset leaves room for the 16-pixel stroke. For example, a 200x300 view
        // gives cx 100, cy 150 and radius 68.
        int radius = Math.min(cx, cy) - 32;

        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // A start of -315 equals 45 degrees, and a sweep of -270 runs counterclockwise to 135.
        // This covers the same track that the progress arc fills clockwise from 135, leaving a gap
        // at the bottom.
        canvas.drawArc(arcRect, -315, -270, false, paint);

        paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));
        // Casting to float keeps partial sweeps, so 20 of 100 gives 54 degrees. A maxProgress of 0
        // yields an infinite or NaN sweep.
        canvas.drawArc(arcRect, 135, (float) progress / maxProgress * 270,
                false, paint);
    }


    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }


    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke style with this width draws the arcs as rings rather than filled wedges.
        paint.setStrokeWidth(16);
        paint.setColor(Color.parseColor(JetSelf.ventrodorsal("","")));

        arcRect = new RectF();
    }

}
