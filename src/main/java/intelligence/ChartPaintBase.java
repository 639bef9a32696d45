/*
 * Holds the Paint objects and theme shared by chart renderers built on increased.ChartRenderer.
 * The constructor creates all four paints once, so drawing code can reuse them without allocating
 * per frame.
 */
package intelligence;

import android.graphics.Color;
import android.graphics.Paint;

public abstract class ChartPaintBase extends increased.ChartRenderer {
    public Paint blackPaint;
    public Paint grayPaint;
    public Paint strokePaint;
    public Paint fillPaint;
    public theme.ChartTheme themeConfig;


    public ChartPaintBase(committee.ChartView lineDynamic, theme.ChartTheme themeConfig) {
        super(lineDynamic);
        this.themeConfig = themeConfig;

        // Only anti-aliasing is set here; color and style stay at Paint defaults until changed
        // elsewhere.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        grayPaint = new Paint();
        grayPaint.setColor(Color.GRAY);
        grayPaint.setStrokeWidth(1);
        grayPaint.setStyle(Paint.Style.STROKE);
        // Alpha 90 out of 255 makes these gray strokes about one-third opaque.
        grayPaint.setAlpha(90);

        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStrokeWidth(1);
        blackPaint.setStyle(Paint.Style.STROKE);


        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
    }


    public Paint getFillPaint() {
        return fillPaint;
    }

    public theme.ChartTheme getThemeConfig() {
        return themeConfig;
    }

}
