package active;

import java.util.Calendar;
import java.util.Date;

/**
 * A day of the calendar (year, month 0-11, day of month) as the calendar's formatters (resistance.*) read it:
 * its date, its month (index) and its year (value).
 */
public class Entry {
    public final int year;
    public final int month;
    public final int day;

    public Entry(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Date getDate() {
        Calendar calendar = Clocks.calendar();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    public int getIndex() {
        return month;
    }

    public int getValue() {
        return year;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Entry && ((Entry) o).year == year && ((Entry) o).month == month && ((Entry) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 32 + day;
    }
}
