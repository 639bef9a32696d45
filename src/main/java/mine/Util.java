package mine;

/** The data sets' name for {@link ChartUtils}: dp to pixels. */
public class Util extends ChartUtils {

    public static float clamp(float dp) {
        return dpToPx(dp);
    }
}
