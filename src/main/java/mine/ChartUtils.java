/*
 * Static helpers for chart drawing: dp-to-pixel conversion with the system display density, text
 * width, bounds and line metrics, the bounding size of a rotated rectangle, and anchored, rotated
 * text drawing. Each calc or convert method forwards to its shorter-named twin, so both names
 * return identical results.
 */
package mine;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

/** Measures and draws the charts' text; converts dp to pixels with the display's density. */
public class ChartUtils {

    public static float dpToPx(float dp) {
        // Uses the system resources' density, so no Context is needed. At density 2.0, 10dp gives
        // 20px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dpToPx(dp);
    }

    public static float textWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static float calcTextWidth(Paint paint, String text) {
        return textWidth(paint, text);
    }

    public static float textHeight(Paint paint, String text) {
        Rect r = new Rect();
        // The height comes from the glyph bounds of this exact text, so it changes with ascenders
        // and descenders, unlike getLineHeight.
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static float calcTextHeight(Paint paint, String text) {
        return textHeight(paint, text);
    }

    public static loan.Dimension textSize(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return new loan.Dimension(r.width(), r.height());
    }

    public static loan.Dimension calcTextSize(Paint paint, String text) {
        return textSize(paint, text);
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics m = paint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full line height: an ascent of -9 and a
        // descent of 3 give 12.
        return m.descent - m.ascent;
    }

    public static float getLineSpacing(Paint paint) {
        Paint.FontMetrics m = paint.getFontMetrics();
        // The extra space between font top and ascent, plus bottom. With top -11, ascent -9 and
        // bottom 4, this gives 2 + 4 = 6.
        return m.ascent - m.top + m.bottom;
    }

    /** The bounding box of a width x height rectangle turned by the given degrees. */
    public static loan.Dimension rotatedSize(float width, float height, float degrees) {
        double r = Math.toRadians(degrees);
        // Absolute values keep both sides positive at any angle. A 10x4 rectangle turned 90
        // degrees gives about 4x10.
        return new loan.Dimension((float) Math.abs(width * Math.cos(r)) + (float) Math.abs(height * Math.sin(r)),
                (float) Math.abs(width * Math.sin(r)) + (float) Math.abs(height * Math.cos(r)));
    }

    public static loan.Dimension rotatedRectSize(float width, float height, float degrees) {
        return rotatedSize(width, height, degrees);
    }

    /** Draws text at (x, y), placed by anchor (0..1 of its width and height) and turned by degrees. */
    public static void drawRotatedText(Canvas c, String text, float x, float y, Paint paint, PointF anchor, float degrees) {
        Paint.Align align = paint.getTextAlign();
        // Left alignment is forced so that the anchor offset alone places the text; the caller's
        // alignment is put back after drawing.
        paint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = getLineHeight(paint);
        float w = paint.measureText(text);
        c.save();
        // Translating before rotating makes (x, y) the origin that the text turns about.
        c.translate(x, y);
        if (degrees != 0f) {
            c.rotate(degrees);
        }
        // x shifts the text left by anchor.x of its width, so a width of 40 and anchor.x 0.5 start
        // it at -20. The baseline is placed so that anchor.y 0 puts the text's top at the origin
        // and 1 puts its bottom there.
        c.drawText(text, -w * anchor.x, lineHeight * (1 - anchor.y) - paint.getFontMetrics().descent, paint);
        c.restore();
        paint.setTextAlign(align);
    }
}
