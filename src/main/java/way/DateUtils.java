package way;

import java.util.Calendar;
import java.util.Date;

/** Dates of the record queries in the form TimeUtil.formatDate writes them. */
public class DateUtils {

    public static String format(Date date) {
        return TimeUtil.formatDate(date);
    }

    /** The start of the day the given number of months ago. */
    public static String dateBefore(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.MONTH, -months);
        return TimeUtil.formatDate(calendar.getTime());
    }
}
