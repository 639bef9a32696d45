package consciousness.complete.shooting.enable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elementary.pound.generally.train.DevelopShortly;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import suffer.ResUtils;

/**
 * A quote row's tap opens the product page: its five tabs, the K-line tab drawing the product's bars, the price bar on
 * the product; each other tab's page asks the server; a pick in the float window's list switches the product; back from
 * the order page the quotes are subscribed again.
 */
@RunWith(RobolectricTestRunner.class)
public class IncreasingKindActivityTest {

    /** The quote list's host (the main screen in the app). */
    public static class Host extends point.BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_plain_page;
        }
    }

    @Test
    public void quoteRowOpensTheProductPage() throws Exception {
        MockWebServer server = new MockWebServer();
        final AtomicInteger asked = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.incrementAndGet();
                return new MockResponse().setBody("{\"code\":\"\"}");
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        child.ChartSettings.instance = null;
        bite.KLineStore.instance = null;
        likely.KLineRequester.instance = null;
        child.ChartSettings.getInstance().setPeriod(wound.ChartConfig.getInstance().periodCode(ResUtils.getString(R.string.chart_period_day)));
        ArrayList<DevelopShortly> bars = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            bars.add(new DevelopShortly(1700000000 + i * 86400, 10 + i, 12 + i, 9 + i, 11 + i, 1, 0.1f, 11 + i));
        }
        bite.KLineStore.getInstance().setExtraLines(bars); // the product's bars (the quote core is a stand-in that answers none)
        father.JetSelf first = new father.JetSelf();
        father.JetSelf second = new father.JetSelf();
        demonstration.RecordList products = new demonstration.RecordList();
        products.add(first);
        products.add(second);
        // hidden keys: the product's id reads 0, and the K-line page gets code 2 from its tab
        highway.ItemRepository.getInstance().allItems.put("0", first);
        highway.ItemRepository.getInstance().allItems.put("2", first);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        employee.QuoteListAdapter quotes = new employee.QuoteListAdapter(host);
        quotes.data = products;
        RecyclerView.ViewHolder row = quotes.onCreateViewHolder(new FrameLayout(host), 2);
        quotes.onBindViewHolder(row, 0);
        recognize.ClickHelper.lastClickTime = 0;
        row.itemView.findViewById(R.id.left_view).performClick();
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(101, opened.requestCode);
        org.robolectric.android.controller.ActivityController<IncreasingKindActivity> controller =
                Robolectric.buildActivity(IncreasingKindActivity.class, opened.intent).setup();
        IncreasingKindActivity page = controller.get();
        ShadowLooper.idleMainLooper();

        assertEquals(5, page.tabBar.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(ResUtils.getString(IncreasingKindActivity.TAB_TITLES[i]),
                    ((TextView) page.tabBar.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        troop.IndexChartFragment kline = ((enjoy.MainChartFragment) page.pages[0]).indexFragment;
        assertEquals(3, kline.mainChart.getData().elaboration());
        dramatically.quality.gently.surely.InterceptScrollView scroll =
                (dramatically.quality.gently.surely.InterceptScrollView) page.tabBar.getParent().getParent();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0);
        scroll.onInterceptTouchEvent(down);
        kline.mainChart.onTouchEvent(down); // the chart holds the finger: the page does not scroll under it
        assertFalse(scroll.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 10, 200, 0)));
        assertSame(first, page.priceBar.priceItem);
        assertEquals(View.VISIBLE, page.priceBar.sellPrice.getVisibility());
        assertEquals(View.VISIBLE, page.priceBar.buyPrice.getVisibility());

        // analysis, data and questions ask the server; the description (tab 3) reads the quote core's product data
        for (int tab = 1; tab < 5; tab++) {
            int before = asked.get();
            recognize.ClickHelper.lastClickTime = 0;
            page.tabBar.getChildAt(tab).findViewById(R.id.item_title).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(page.pages[tab].isVisible());
            for (int i = 0; i < 100 && tab != 3 && asked.get() == before; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue("tab " + tab, tab == 3 || asked.get() > before);
        }

        highway.ItemRepository.getInstance().allItems.put("2", second);
        // a pick in the float window's list, as its ProductAdapter does in container mode (that list itself cannot be
        // built here: its page size and switch share one hidden settings key)
        page.selectProduct(second);
        page.showPage(child.Pages.getInstance().defaultPage);
        ShadowLooper.idleMainLooper();
        assertSame(second, page.priceBar.priceItem);
        assertEquals(0, page.page);
        troop.IndexChartFragment switched = ((enjoy.MainChartFragment) page.pages[0]).indexFragment;
        assertSame(second, switched.stockInfo);
        assertEquals(3, switched.mainChart.getData().elaboration());

        // the price bar marks the page once it opened the order page (its trade checks refuse a product whose fields are hidden)
        highway.ItemRepository.getInstance().ownedIds.add(7); // a position the order page opened
        page.setRefresh(true);
        controller.pause().resume();
        assertTrue(sustain.JetSelf.reluctate().subscribed.contains(7));
        highway.ItemRepository.getInstance().ownedIds.remove(7);
        highway.ItemRepository.getInstance().allItems.remove("0");
        highway.ItemRepository.getInstance().allItems.remove("2");
        child.ChartSettings.instance = null;
        bite.KLineStore.instance = null;
        highly.SilentGate.hematoma = null;
        server.shutdown();
    }
}
