/*
 * Image span that draws its drawable at a chosen vertical position in the line. When useGravity
 * holds a vertical gravity, CENTER_VERTICAL or TOP decides the offset; otherwise the image sits on
 * the line bottom or, for ALIGN_BASELINE, on the baseline. getDrawable falls back to loading
 * resourceId at its intrinsic size when no drawable is set.
 */
package senate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;

public class VerticalAlignImageSpan extends DynamicDrawableSpan {

    // 引用资源id
    public int resourceId;
    public Drawable drawable;
    public Context context;
    public int alignmentMode;
    public boolean useGravity;
    public int verticalAlignment;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Default offset puts the image bottom on the line bottom. With bottom 40 and image height
        // 30, transY is 10.
        int transY = bottom - b.getBounds().bottom;
        if (useGravity && Gravity.isVertical(verticalAlignment)) {
            switch (verticalAlignment) {
                case Gravity.CENTER_VERTICAL:
                    // The offset is taken from 0, not from top. With top 0, bottom 40 and height
                    // 30, transY is 5.
                    transY = ((bottom - top) - b.getBounds().height()) / 2;
                    break;
                case Gravity.TOP:
                    transY = 0;
                    break;
            }
        } else {
            // Lifts the image by the font descent so its bottom rests on the text baseline.
            if (alignmentMode == ALIGN_BASELINE)
                transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = this.drawable;
        // The loaded drawable is not stored back in the field, so each call with a null field
        // loads it again.
        if (drawable == null) {
            drawable = null;
            try {
                drawable = context.getResources().getDrawable(resourceId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } catch (Exception e) {

            }
        }
        return drawable;
    }
}
