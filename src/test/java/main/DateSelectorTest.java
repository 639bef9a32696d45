package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The calendar page's date bar: four days in a row from the given one (on into the next month), each under its
 * weekday's name; the first is chosen at once, and a tapped day is checked alone and handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class DateSelectorTest {

    @Test
    public void fourDaysFromTheGivenOneAndATappedDayIsHandedOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View bar = LayoutInflater.from(activity).inflate(R.layout.fragment_home_calendar, null);
        DateSelector selector = new DateSelector(activity, bar);
        final List<Calendar> chosen = new ArrayList<>();
        selector.setListener(new DateSelector.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar) {
                chosen.add(calendar);
            }
        });
        Calendar tuesday = Calendar.getInstance();
        tuesday.clear();
        tuesday.set(2024, Calendar.JANUARY, 30, 12, 0);

        selector.setDates(tuesday);
        assertEquals(30, chosen.get(0).get(Calendar.DAY_OF_MONTH));
        assertEquals("Tue", selector.weekdayView1.getText().toString());
        assertEquals("Fri", selector.weekdayView4.getText().toString());

        bar.findViewById(R.id.ll_date_3).performClick();
        Calendar third = chosen.get(1);
        assertEquals(Calendar.FEBRUARY, third.get(Calendar.MONTH));
        assertEquals(1, third.get(Calendar.DAY_OF_MONTH));
        assertTrue(selector.weekdayView3.isChecked());
        assertFalse(selector.weekdayView1.isChecked());
    }
}
