package reflect;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The economic calendar's rows: a holiday the server gives without a time still shows on a dated list. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAdapterTest {

    @Test
    public void holidayWithoutTimeBindsOnADatedList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        operate.CalendarData.Entry holiday = new operate.CalendarData.Entry();
        holiday.type = 3;
        holiday.time = null;
        holiday.title = "Holiday";
        CalendarAdapter adapter = new CalendarAdapter(activity);
        adapter.setData(Collections.singletonList(holiday));
        adapter.setCalendar(Calendar.getInstance());

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        assertEquals("Holiday", ((CalendarAdapter.VacationHolder) row).message.getText().toString());
        assertEquals(View.GONE, ((CalendarAdapter.VacationHolder) row).alertContent.getVisibility());
    }
}
