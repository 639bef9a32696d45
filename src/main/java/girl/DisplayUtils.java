/*
 * Converts dp through display density and sp through scaledDensity into whole pixels; dp2px and
 * sp2px are plain aliases of these two.
 */
package girl;

import android.content.Context;

/**
 * 尺寸换算：dp、sp 转像素。
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 5dp at
        // density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }
}
