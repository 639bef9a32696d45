/*
 * Converts a server timestamp string into the device's default time zone, keeping the same
 * pattern. It returns the input unchanged when it is null, empty or fails to parse.
 */
package tie;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class TimeConverter {
    public static String convertToLocalTime(String serverTime) {
        if (serverTime == null || serverTime.isEmpty()) {
            return serverTime;
        }
        int separatorIndex = serverTime.indexOf(newly.StringDecoder.decode("", ""));
        // Replaces the separator with a space and drops the last six characters, so the input must
        // contain the separator and be long enough for both substrings.
        String dateStringToParse = serverTime.substring(0, separatorIndex) + " " + serverTime.substring(separatorIndex + 1, serverTime.length() - 6);
        SimpleDateFormat formatter = new SimpleDateFormat(newly.StringDecoder.decode("", ""), Locale.ENGLISH);
        try {
            formatter.setTimeZone(TimeZone.getTimeZone(newly.StringDecoder.decode("", "")));
            long timeMillis = formatter.parse(dateStringToParse).getTime();
            // The same formatter is switched to the local zone, so the parsed instant is written
            // back in the input's pattern.
            formatter.setTimeZone(TimeZone.getDefault());
            return formatter.format(timeMillis);
        } catch (Exception e) {
            return serverTime;
        }
    }
}
