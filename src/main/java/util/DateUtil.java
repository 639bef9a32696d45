/*
 * Formats dates with fixed SimpleDateFormat patterns held by one shared instance, and parses
 * strings with a pattern the caller gives. getInstance creates that instance on first call, and
 * its constructor builds the Formats holder whose formatters the format methods reuse.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static DateUtil instance;
    public Formats formats = null;
    public String text = "";

    public DateUtil() {
        this.formats = new Formats();
    }

    public static DateUtil getInstance() {
        if (instance == null) {
            instance = new DateUtil();
        }
        return instance;
    }

    public String formatSlashDateTime(Date time) {
        return formats.slashDateTimeFormat.format(time);
    }

    /**
     * Static; builds a new formatter on each call. Returns null for a blank string, or when
     * parsing throws for any reason, including text that does not match fmt or an invalid pattern.
     */
    public static Date parseDate(String time, String fmt) {
        if (naturally.CommonUtil.isBlank(time)) {
            return null;
        }
        Date d = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat(fmt);
            d = df.parse(time);
        } catch (Exception e) {
        }
        return d;
    }
    public String formatTime(Date time) {
        return formats.timeFormat.format(time);
    }

    public String formatDate(Date time) {
        return formats.dateFormat.format(time);
    }
    /**
     * Non-static inner class, so each Formats belongs to a DateUtil; its patterns use the default
     * locale and time zone.
     */
    public class Formats {

        public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        public SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");
        public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        public SimpleDateFormat slashDateTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        public SimpleDateFormat slashDateMinuteFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        public SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM/dd HH:mm");
        public SimpleDateFormat dashMonthDayFormat = new SimpleDateFormat("MM-dd HH:mm");
        public SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        public SimpleDateFormat slashMinuteFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    }
}
