package mine;

import android.graphics.Paint;

/** The name the axis label renderer gives {@link ChartUtils}'s text measures, in whole pixels. */
public class PaintUtil {

    public static int textWidth(Paint paint, String text) {
        return (int) ChartUtils.textWidth(paint, text);
    }
}
