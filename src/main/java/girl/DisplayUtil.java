/*
 * Short aliases dp and sp that forward to DisplayUtils.dpToPx and spToPx, rounded to whole pixels.
 */
package girl;

import android.content.Context;

/**
 * 尺寸换算（dp、sp 的名字）：交给 {@link DisplayUtils}。
 */
public class DisplayUtil extends DisplayUtils {

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int sp(Context context, float sp) {
        return spToPx(context, sp);
    }
}
