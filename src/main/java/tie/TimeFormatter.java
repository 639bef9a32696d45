package tie;

/** A record's server time as local time ({@link TimeConverter}) under the name the deposit lists use. */
public class TimeFormatter {

    public static String format(String serverTime) {
        return TimeConverter.convertToLocalTime(serverTime);
    }
}
