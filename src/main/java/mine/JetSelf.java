package mine;

import android.content.res.Resources;

/** The renderers' obfuscated name for {@link ChartUtils}, with the number helpers the axis uses. */
public class JetSelf extends ChartUtils {

    /** dp to pixels. */
    public static float hulda(float dp) {
        return dpToPx(dp);
    }

    /** Pixels to dp. */
    public static float helix(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /** Height of the text's bounds. */
    public static int ventrodorsal(android.graphics.Paint paint, String text) {
        return (int) textHeight(paint, text);
    }

    /** Width of the text. */
    public static int munich(android.graphics.Paint paint, String text) {
        return (int) textWidth(paint, text);
    }

    /** The number rounded to its first significant digit (e.g. 0.0234 gives 0.02, 470 gives 500). */
    public static float counterboy(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    /** The next double above the number (the number itself when infinite or NaN; 0 stays 0). */
    public static double procuratorship(double d) {
        if (d == Double.POSITIVE_INFINITY || Double.isNaN(d) || d == 0.0) {
            return d;
        }
        return Math.nextUp(d);
    }
}
