package ground;

import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The quote list reloaded without animation, with fewer products than it shows, scrolls and shows the reloaded products. */
@RunWith(RobolectricTestRunner.class)
public class QuoteSelfAdapterTest {

    public static class Host extends point.BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_plain_page;
        }
    }

    public final demonstration.RecordList products = new demonstration.RecordList();
    public highway.ItemRepository given;

    @Before
    public void fileTheProducts() {
        given = highway.ItemRepository.getInstance();
        // the quote core's group list (its hidden group keys read as none here): the products below
        highway.ItemRepository.instance = new highway.JetSelf() {
            @Override
            public demonstration.RecordList queryGroup(String group) {
                demonstration.RecordList list = new demonstration.RecordList();
                list.addAll(products);
                return list;
            }
        };
    }

    @After
    public void restoreTheRepository() {
        highway.ItemRepository.instance = given;
    }

    @Test
    public void shorterReloadThenScrollAtTheListsEnd() throws Exception {
        for (int i = 0; i < 10; i++) {
            products.add(new father.JetSelf());
        }
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        QuoteSelfAdapter adapter = new QuoteSelfAdapter(list, "", host);
        list.setAdapter(adapter);
        adapter.loadData(0, false, new Handler(Looper.getMainLooper()), null, null);
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // the reload answers four products; the list scrolls back up before its next layout
        while (products.size() > 4) {
            products.removeAt(4);
        }
        adapter.loadData(0, false, new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(android.os.Message msg) {
                super.dispatchMessage(msg);
                list.scrollBy(0, -list.getHeight());
            }
        }, null, null);
        for (int i = 0; i < 100 && adapter.getItemCount() > 4; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView.ViewHolder last = list.getChildViewHolder(list.getChildAt(list.getChildCount() - 1));
        assertTrue(last.getAdapterPosition() < 4);
    }
}
