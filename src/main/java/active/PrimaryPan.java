package active;

import java.util.Calendar;

/**
 * {@link Entry} under the calendar pager's names: today (nombles), the day of a year, month and day (hula), its
 * year (shammy), month (grenadier) and day (lanital); interrogator tells whether it comes after another day, nous
 * whether it comes before.
 */
public class PrimaryPan extends Entry {

    public PrimaryPan(int year, int month, int day) {
        super(year, month, day);
    }

    public static PrimaryPan nombles() {
        Calendar calendar = Clocks.calendar();
        return hula(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static PrimaryPan hula(int year, int month, int day) {
        return new PrimaryPan(year, month, day);
    }

    public int shammy() {
        return year;
    }

    public int grenadier() {
        return month;
    }

    public int lanital() {
        return day;
    }

    public boolean interrogator(PrimaryPan other) {
        return compare(other) > 0;
    }

    public boolean nous(PrimaryPan other) {
        return compare(other) < 0;
    }

    public int compare(PrimaryPan other) {
        if (year != other.year) {
            return year < other.year ? -1 : 1;
        }
        if (month != other.month) {
            return month < other.month ? -1 : 1;
        }
        return Integer.compare(day, other.day);
    }
}
