/*
 * Binds single rows of TransferDetailAdapter built from hand-made change items and checks each
 * text view's text and its size. change() gives all three current values one string and all three
 * previous values another, so any title of a side can be checked against that string. bind() makes
 * a one-item adapter and binds position 0 into a fresh holder. assertShows compares the text and
 * the size converted from sp with the activity's display metrics.
 */
package explanation;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import encourage.son.form.potential.GainAppointment;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The transfer-setting change log's rows: a value given shows in the large size, a missing one shows the "none"
 * text in the small size; a setting switched on (before off) shows the switched-off text on its "before" side, and
 * one switched off (before on) on its "after" side, whatever values the row holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailAdapterTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity
     * from this initializer.
     */
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void missingValuesShowNoneInTheSmallSize() {
        // Both statuses are 1 and the previous values are null: the after side shows "5" at 16 sp,
        // and the before side falls back to the empty text at 14 sp.
        TransferDetailAdapter.DetailHolder row = bind(change(1, 1, "5", null));
        assertShows(row.titleAfter1, "5", 16);
        assertShows(row.title1, activity.getString(R.string.order_title_empty), 14);
    }

    @Test
    public void switchedSettingShowsOffOnTheSideItWasOff() {
        String off = activity.getString(R.string.order_title_empty2);
        // Status 1 with a previous status of 2: the before side shows the switched-off text at 14
        // sp even though previous values of "4" exist.
        TransferDetailAdapter.DetailHolder on = bind(change(1, 2, "5", "4"));
        assertShows(on.titleAfter1, "5", 16);
        assertShows(on.title1, off, 14);
        assertShows(on.title3, off, 14);

        // The reverse case, status 2 with a previous status of 1: the before side keeps "4" at 16
        // sp, while the after side shows the off text even though "5" is set.
        TransferDetailAdapter.DetailHolder offNow = bind(change(2, 1, "5", "4"));
        assertShows(offNow.title1, "4", 16);
        assertShows(offNow.titleAfter1, off, 14);
        assertShows(offNow.titleAfter3, off, 14);
    }

    private static GainAppointment.DataBeanX.DataBean change(int status, int previousStatus, String value, String previous) {
        GainAppointment.DataBeanX.DataBean item = new GainAppointment.DataBeanX.DataBean();
        item.status = status;
        item.previousStatus = previousStatus;
        item.triggerPercentage = value;
        item.transferPercentage = value;
        item.dailyTransferUpperLimit = value;
        item.previousTriggerPercentage = previous;
        item.previousTransferPercentage = previous;
        item.previousDailyTransferUpperLimit = previous;
        item.updateDate = "2026-12-16 08:00:00";
        return item;
    }

    /**
     * The holder is created and bound directly, so no layout pass or attached RecyclerView is
     * needed to read the row's views.
     */
    private TransferDetailAdapter.DetailHolder bind(GainAppointment.DataBeanX.DataBean item) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        List<GainAppointment.DataBeanX.DataBean> items = new ArrayList<>();
        items.add(item);
        TransferDetailAdapter adapter = new TransferDetailAdapter(activity, list, items);
        // View type 0 is passed as the only type these rows use here.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        return (TransferDetailAdapter.DetailHolder) holder;
    }

    private void assertShows(TextView view, String text, int sp) {
        assertEquals(text, view.getText().toString());
        // The expected size is converted from sp with the same display metrics the views use, so
        // the check holds whatever density the test runs at. The tolerance is 0.01 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, activity.getResources().getDisplayMetrics()),
                view.getTextSize(), 0.01f);
    }
}
