package conflict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import article.abuse.agreement.ReachAuto;

import especially.barrel.knock.SafetyAccompanyActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import watch.bury.literary.ProductQuoteView;

/**
 * The watch list's recommended tab (16) lists, through its adapter ({@link inside.QuoteAdapter}), the products the
 * server recommends (asked as the home panel asks) that the quote core has filed: one row each, its product view the
 * adapter's {@link ProductQuoteView}; the watch list's other page lists them through {@link significant.QuoteAdapter}, its
 * rows' product view a {@code PriceTagView}. Each row's product view has a height on a phone's screen and draws.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteSelfFragmentTest {

    @After
    public void forgetTheAnswer() {
        forgetRecommended("71", "52");
    }

    /** Forgets the recommended products and the quote core's filing of them (statics outlive a test class). */
    public static void forgetRecommended(String... ids) {
        counselor.JetSelf.notices.clear();
        counselor.JetSelf.lanital.clear();
        counselor.JetSelf.setReady(false);
        for (String id : ids) {
            highway.ItemRepository.getInstance().allItems.remove(id);
        }
    }

    @Test
    public void watchListTabListsTheRecommendedProducts() throws Exception {
        SafetyAccompanyActivity main = openMainWithRecommended(71, 52);

        // its tab type and flag share the hidden argument name "", so the tab page gets its type directly
        ConflictFragment tab = new ConflictFragment();
        tab.tabType = "16";
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        for (int i = 0; i < 100 && tab.listView.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, tab.listView.getVisibility());
        assertEquals(2, tab.listView.getChildCount());
        assertSame(highway.JetSelf.aerie().needlestone(71), tab.listView.getChildAt(0).getTag());
        assertSame(highway.JetSelf.aerie().needlestone(52), tab.listView.getChildAt(1).getTag());
        assertTrue(tab.listView.getChildAt(0).findViewById(hyh.ph.bn.R.id.product_item) instanceof ProductQuoteView);
        assertRowsShow(tab.listView);

        ReachAuto list = new ReachAuto(main); // as data.QuoteSelfFragment sets up its list
        list.setLayoutManager(new LinearLayoutManager(main));
        significant.QuoteAdapter adapter = new significant.QuoteAdapter("16", main);
        list.setAdapter(adapter);
        adapter.loadData(0, new Handler(), new LinearLayout(main), list);
        for (int i = 0; i < 100 && adapter.getItemCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertRowsShow(list);
    }

    /** The main screen, with the server recommending these products (asked as the home panel asks) and the quote core filing them. */
    public static SafetyAccompanyActivity openMainWithRecommended(int... ids) throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the domain list keeps the base URL it first read
        String list = java.util.Arrays.toString(ids).replace(" ", "");
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\",\"\":{\"\":" + list + "}}");
            }
        });
        highly.AppConfig.getInstance().setPrivacyAgreed(true);
        SafetyAccompanyActivity main = Robolectric.buildActivity(SafetyAccompanyActivity.class).setup().get();
        // the quote core's product list (its ids pass hidden: all under 0), then each product on its own
        PossibilityIdentification.instance().onServerResponse(5005, 0, 0, 0, "[{\"\":" + ids[0] + "}]");
        for (int id : ids) {
            PossibilityIdentification.instance().onServerResponse(5006, 0, 0, 0, "[{\"\":" + id + "}]");
        }
        counselor.JetSelf.loading = false;
        counselor.JetSelf.setReady(false);
        counselor.JetSelf.load(main, false);
        for (int i = 0; i < 300 && counselor.JetSelf.getIds().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        server.shutdown();
        return main;
    }

    /** Laid out at a phone's size, both rows' product views have a height and draw (their hidden colours pass as ""). */
    static void assertRowsShow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2; i++) {
            View product = list.getChildAt(i).findViewById(hyh.ph.bn.R.id.product_item);
            assertTrue(product.getHeight() > 0);
            product.draw(canvas);
        }
        list.draw(canvas);
    }
}
