package tie;

/** A record's server time as local time ({@link TimeConverter}) under the name the check-in helper uses. */
public class TextCleaner {

    public static String clean(String serverTime) {
        return TimeConverter.convertToLocalTime(serverTime);
    }
}
