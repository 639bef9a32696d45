package purpose;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deposit list's periodic refresh updates each of its rows, by the row's own position. */
@RunWith(RobolectricTestRunner.class)
public class DepositAdapterTest {

    public static class Host extends point.BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_plain_page;
        }
    }

    @Test
    public void periodicRefreshUpdatesEachRow() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DepositAdapter adapter = new DepositAdapter(host, new RecyclerView(host), new View(host));
        demonstration.RecordList deposits = new demonstration.RecordList();
        deposits.add(new father.JetSelf());
        deposits.add(new father.JetSelf());
        adapter.setData(deposits);
        adapter.refreshTimer.cancel(); // the refresh below is the timer's
        final List<Integer> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                for (int i = 0; i < itemCount; i++) {
                    changed.add(positionStart + i);
                }
            }
        });

        adapter.refreshItems();
        assertEquals(Arrays.asList(0, 1), changed);
    }
}
