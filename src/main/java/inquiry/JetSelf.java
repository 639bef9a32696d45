package inquiry;

/** The chart's name for the number tools ({@link quit.NumberUtils}) and its label text. */
public class JetSelf extends quit.NumberUtils {

    /** The label text as given, "" for none. */
    public static String ventrodorsal(String text) {
        return text == null ? "" : text;
    }

    public static float lanital(String str) {
        return parseFloatSafe(str);
    }

    public static boolean imprudent(double value) {
        return isZero(value);
    }

    public static String helix(float value, int precision) {
        return formatFloat(value, precision);
    }

    public static boolean munich(double value1, double value2, int precision) {
        return isGreater(value1, value2, precision);
    }

    public static boolean hulda(double value1, double value2, int precision) {
        return isLess(value1, value2, precision);
    }
}
