package active;

import java.util.Calendar;

/** The calendar's clock: today at midnight, in the default time zone. */
public class Clocks {

    public static Calendar calendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
