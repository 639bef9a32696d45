package interest;

import static org.junit.Assert.assertNull;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A row tapped after the position list was refreshed and no longer holds it opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderAdapterTest {

    public static class Host extends point.BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_plain_page;
        }
    }

    @Test
    public void rowTappedAfterTheListShrankOpensNothing() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TradeOrderAdapter adapter = new TradeOrderAdapter(host, new RecyclerView(host), 0, 0, 0);
        adapter.dataList.add(new father.JetSelf());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.dataList.clear(); // the refreshed list no longer holds the row

        recognize.ClickHelper.lastClickTime = 0;
        row.itemView.findViewById(R.id.rl_content).performClick();
        recognize.ClickHelper.lastClickTime = 0;
        row.itemView.findViewById(R.id.create_btn).performClick();
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
    }
}
