/*
 * Draws a wrapped drawable with the area inside a path cleared to transparent. Each draw sizes the
 * wrapped drawable to this drawable's bounds. A null or empty path draws it unmasked; otherwise it
 * is drawn into an offscreen layer, the path is painted over it in CLEAR mode, and the layer is
 * composited back. Alpha, colour filter and opacity are forwarded to the wrapped drawable.
 */
package basic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class PathMaskDrawable extends Drawable {
    public Drawable drawable;
    public Paint paint;
    public Path path;

    public PathMaskDrawable(Drawable drawable) {
        this.path = new Path();
        this.drawable = drawable;
        // The default mask is a square from (100,100) to (200,200), so a new instance clears that
        // square until setPath replaces the path.
        path.addRect(100, 100, 200, 200, Path.Direction.CW);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }

    public void setClipPath(Path path) {
        setPath(path);
    }

    public void setPath(Path path) {
        this.path = path;
    }


    @Override
    public void draw(Canvas canvas) {
        drawable.setBounds(getBounds());
        if (path == null || path.isEmpty()) {
            drawable.draw(canvas);
            return;
        }
        // Draw the wrapped drawable, then punch out the path area
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(),
                canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        drawable.draw(canvas);
        // CLEAR zeroes only the layer's pixels under the path, so whatever lies beneath the layer
        // shows through there.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(path, paint);

        // The same paint is passed to saveLayer on the next draw, so the clear mode must not be
        // left set on it.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);

    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
