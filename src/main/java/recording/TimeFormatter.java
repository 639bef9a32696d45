/*
 * Formats timestamps through nine SimpleDateFormat patterns that can be pinned to one time zone.
 * applyOffset and setOffset pass an integer offset to DateFormats.applyTimeZone. That method
 * builds a zone id through setTimeZoneId, sets it as the process default and applies it to every
 * formatter. Until that happens, the formatters use whatever default zone was in effect when they
 * were created. The format methods differ only in pattern and unit: the int overloads and most
 * long overloads take seconds and multiply by 1000, while the Millis variants take milliseconds.
 */
package recording;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {
    /**
     * Created on the first getInstance call; the constructor is public, so other instances can
     * exist alongside it.
     */
    public static TimeFormatter instance;
    public DateFormats formats = null;
    /**
     * Stays empty until setTimeZoneId runs, and each call rebuilds it from the start rather than
     * appending.
     */
    public String timeZoneId = "";

    public static TimeFormatter getInstance() {
        if (instance == null) {
            instance = new TimeFormatter();
        }
        return instance;
    }

    public TimeFormatter() {
        formats = new DateFormats();
    }

    public void applyOffset(int offset) {
        spiritual.LogUtil.log(newly.StringDecoder.decode("", "") + offset);
        formats.applyTimeZone(offset);
    }

    /**
     * An inner, non-static class, so applyTimeZone can call setTimeZoneId and read timeZoneId on
     * the enclosing TimeFormatter.
     */
    public class DateFormats {
        public SimpleDateFormat dateTime = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        public SimpleDateFormat date = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        public SimpleDateFormat time = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        public SimpleDateFormat dateShort = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        public SimpleDateFormat timeShort = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        public SimpleDateFormat hourMinute = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        public SimpleDateFormat monthDay = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        public SimpleDateFormat weekday = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
        public SimpleDateFormat compactDate = new SimpleDateFormat(newly.StringDecoder.decode("", ""));

        public void applyTimeZone(int offset) {
            setTimeZoneId(offset);
            spiritual.LogUtil.log(newly.StringDecoder.decode("", "") + timeZoneId);
            // If the built id is not recognized, TimeZone.getTimeZone falls back to GMT instead of
            // failing.
            TimeZone defaultTimeZone = TimeZone.getTimeZone(timeZoneId);
            // setDefault changes the zone for the whole process, so any other date code that
            // relies on the default zone is shifted too.
            TimeZone.setDefault(defaultTimeZone);
            dateTime.setTimeZone(defaultTimeZone);
            date.setTimeZone(defaultTimeZone);
            time.setTimeZone(defaultTimeZone);
            dateShort.setTimeZone(defaultTimeZone);
            timeShort.setTimeZone(defaultTimeZone);
            hourMinute.setTimeZone(defaultTimeZone);
            monthDay.setTimeZone(defaultTimeZone);
            weekday.setTimeZone(defaultTimeZone);
            compactDate.setTimeZone(defaultTimeZone);
        }
    }

    /**
     * Starts from a decoded prefix and appends the offset. A non-negative value gets an extra
     * decoded piece before the number, while a negative one relies on the minus sign that
     * concatenation already prints; for example, -5 appends "-5".
     */
    public void setTimeZoneId(int offset) {
        timeZoneId = newly.StringDecoder.decode("", "");
        if (offset >= 0) {
            timeZoneId += newly.StringDecoder.decode("", "") + offset;
        } else {
            timeZoneId += "" + offset;
        }
        spiritual.LogUtil.log(newly.StringDecoder.decode("", "") + timeZoneId);
    }

    public String getTimeZoneId() {
        spiritual.LogUtil.log(newly.StringDecoder.decode("", "") + timeZoneId);
        return timeZoneId;
    }

    public String formatWeekday(int timepoint) {
        // The cast to long before multiplying prevents int overflow: for example, 2000000000
        // seconds times 1000 does not fit in 32 bits.
        Date date = new Date((long)timepoint * 1000L);
        return formats.weekday.format(date);
    }

    public String formatDateShort(Date date) {
        return formats.dateShort.format(date);
    }

    public String formatDateTime(Date date) {
        return formats.dateTime.format(date);
    }

    public String formatDate(Date date) {
        return formats.date.format(date);
    }

    public String formatHourMinute(Date date) {
        return formats.hourMinute.format(date);
    }

    public String formatDateTime(long timepoint) {
        // timepoint is already a long, so timepoint * 1000 is computed in long arithmetic.
        Date date = new Date(timepoint * 1000);
        return formatDateTime(date);
    }

    public String formatHourMinute(int timepoint) {
        Date date = new Date((long)timepoint * 1000L);
        return formatHourMinute(date);
    }

    public void setOffset(int offset) {
        this.formats.applyTimeZone(offset);
    }

    /**
     * Takes milliseconds, unlike formatTime(long), which takes seconds.
     */
    public String formatTimeMillis(long timepoint) {
        Date date = new Date(timepoint);
        return formatTime(date);
    }

    public String formatDateShortMillis(long timepoint) {
        Date date = new Date(timepoint);
        return formatDateShort(date);
    }

    public String formatTime(Date date) {
        return formats.time.format(date);
    }

    public String formatDateShort(long timepoint) {
        Date date = new Date(timepoint * 1000);
        return formatDateShort(date);
    }

    public String formatTime(long timepoint) {
        Date date = new Date(timepoint * 1000);
        return formats.time.format(date);
    }

    public String formatDate(long timepoint) {
        Date date = new Date(timepoint * 1000);
        return formatDate(date);
    }

    public String formatCompact(int timepoint) {
        Date date = new Date((long)timepoint * 1000L);
        return formats.compactDate.format(date);
    }

    /**
     * format and formatSeconds both treat the argument as seconds and use the dateTime pattern.
     */
    public String format(long timepoint) {
        return formatDateTime(timepoint);
    }

    public String formatSeconds(long timepoint) {
        return formatDateTime(timepoint);
    }
}
