package naturally;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The second app's month calendar: six weeks of days from the Sunday on or before the 1st, so a month starting on
 * a Wednesday opens with three days of the month before and one starting on a Sunday with its own 1st.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripMonthCalendarTest {

    @Test
    public void sixWeeksFromTheSundayOnOrBeforeTheFirst() {
        ArrayList<Calendar> may = TripDataUtil.getInstance().getMonthCalendar(day(2024, Calendar.MAY, 17));
        assertEquals(42, may.size());
        assertDay(2024, Calendar.APRIL, 28, may.get(0));
        assertDay(2024, Calendar.MAY, 1, may.get(3));
        assertDay(2024, Calendar.JUNE, 8, may.get(41));

        ArrayList<Calendar> september = TripDataUtil.getInstance().getMonthCalendar(day(2024, Calendar.SEPTEMBER, 30));
        assertEquals(42, september.size());
        assertDay(2024, Calendar.SEPTEMBER, 1, september.get(0));
        assertDay(2024, Calendar.OCTOBER, 12, september.get(41));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar;
    }

    private static void assertDay(int year, int month, int day, Calendar actual) {
        assertEquals(year + "-" + (month + 1) + "-" + day,
                actual.get(Calendar.YEAR) + "-" + (actual.get(Calendar.MONTH) + 1) + "-" + actual.get(Calendar.DAY_OF_MONTH));
    }
}
