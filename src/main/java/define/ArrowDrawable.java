/*
 * Draws a filled downward-pointing arrow sized to the drawable's bounds, using the gray fill paint
 * from BasePaintDrawable. The outline is built once into a Path, rebuilt only when the width or
 * height changes, and filled on every draw.
 */
package define;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends BasePaintDrawable {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path;

    public ArrowDrawable() {
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // Shaft thickness is 30/225 of the width in integer math, e.g. w=225 gives 30 and w=100
        // gives 13.
        final int strokeWidth = 30 * w / 225;

        if (cachedWidth != w || cachedHeight != h) {
            path.reset();
            float sw = (float) strokeWidth;
            // 0.70710677 is cos 45°, so edge is the stroke's offset along a 45° head side and tip
            // equals the stroke times √2.
            float edge = sw * 0.70710677f;
            float tip = sw / 0.70710677f;
            // Traces from the bottom-centre tip to the left middle, up the shaft to the top edge,
            // and back down the right side.
            path.moveTo(w / 2f, h);
            path.lineTo(0, h / 2f);
            path.lineTo(edge, h / 2f - edge);
            path.lineTo(w / 2f - sw / 2, h - tip - sw / 2);
            path.lineTo(w / 2f - sw / 2, 0);
            path.lineTo(w / 2f + sw / 2, 0);
            path.lineTo(w / 2f + sw / 2, h - tip - sw / 2);
            path.lineTo(w - edge, h / 2f - edge);
            path.lineTo(w, h / 2f);
            path.close();
            cachedWidth = w;
            cachedHeight = h;
        }
        canvas.drawPath(path, paint);
    }
}
