/*
 * Base for drawables that fill shapes with one Paint, set up as filled, anti-aliased, opaque gray.
 * Subclasses draw with it, and the alpha, color filter and color setters all change that same
 * paint.
 */
package define;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {
    public Paint paint = new Paint();

    public BasePaintDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the paint's alpha, since anti-aliased edges and
        // setAlpha can leave partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }
}
