package row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import hyh.ph.bn.R;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The record screens' date picker: their layout is handed back inflated, the range holds, a picked date reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JetSelfTest {

    @Test
    public void layoutRangeAndPickedDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar end = Calendar.getInstance();
        end.set(2026, Calendar.DECEMBER, 15);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.DAY_OF_MONTH, -90);
        final View[] layout = new View[1];
        final Date[] picked = new Date[1];
        miracle.PrimaryPan picker = new JetSelf(activity, null)
                .hulda(end)
                .helix(R.layout.dialog_time_select, v -> layout[0] = v)
                .munich(true)
                .lanital(start, end)
                .munich(false)
                .grenadier(date -> picked[0] = date)
                .ventrodorsal();

        assertNotNull(layout[0].findViewById(R.id.time_sure));
        assertEquals(start.getTimeInMillis(), picker.datePicker.getMinDate());
        assertEquals(end.getTimeInMillis(), picker.datePicker.getMaxDate());

        picker.datePicker.updateDate(2026, Calendar.NOVEMBER, 3);
        Calendar got = Calendar.getInstance();
        got.setTime(picked[0]);
        assertEquals(Calendar.NOVEMBER, got.get(Calendar.MONTH));
        assertEquals(3, got.get(Calendar.DAY_OF_MONTH));
    }
}
