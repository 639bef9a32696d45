package concentrate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Unpaid deposits: a cancelled deposit takes its own row away, the rows left keep their positions, and a countdown tick updates each deposit's own row. */
@RunWith(RobolectricTestRunner.class)
public class UnpaidDepositAdapterTest {

    @Test
    public void cancelledDepositTakesItsOwnRowAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(null); // rows change in place
        UnpaidDepositAdapter adapter = new UnpaidDepositAdapter(activity, list, new View(activity), new View(activity));
        demonstration.RecordList deposits = new demonstration.RecordList();
        for (int i = 0; i < 3; i++) {
            deposits.add(new father.JetSelf());
        }
        adapter.setOrders(deposits);
        adapter.releaseTimers(); // no countdown ticks here
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 1200));
        layOut(list);
        final List<Integer> removed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });

        adapter.removeItem(""); // the server cancelled the first deposit (ids are under hidden keys: "")
        layOut(list);
        assertEquals(Arrays.asList(0), removed);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) { // a row's buttons reach the deposit it shows
            View row = list.getChildAt(i);
            assertEquals(list.getChildAdapterPosition(row), row.getTag());
        }
    }

    @Test
    public void countdownTickUpdatesEachDepositsOwnRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnpaidDepositAdapter adapter = new UnpaidDepositAdapter(activity, new RecyclerView(activity), new View(activity), new View(activity));
        demonstration.RecordList deposits = new demonstration.RecordList();
        deposits.add(new father.JetSelf());
        deposits.add(new father.JetSelf());
        adapter.setOrders(deposits);
        adapter.releaseTimers();
        final List<Integer> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changed.add(positionStart);
            }
        });

        adapter.refreshCountdowns();
        assertEquals(Arrays.asList(0, 1), changed);
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1200);
    }
}
