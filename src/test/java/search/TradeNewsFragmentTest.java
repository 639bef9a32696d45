package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** News flash list: a full first page leaves more to load; a load-more page of fewer than ten items ends the list;
 * a refused refresh ends the refresh and shows the error view. */
@RunWith(RobolectricTestRunner.class)
public class TradeNewsFragmentTest {

    @Test
    public void aShortLoadMorePageEndsTheList() throws Exception {
        MockWebServer server = serverAnswering(page(10), page(3));
        TradeNewsFragment news = openNews();
        answer(server);
        assertEquals(10, news.adapter.getItemCount());
        assertFalse(news.recyclerView.noMore);

        news.onLoadMore();
        answer(server);
        assertEquals(13, news.adapter.getItemCount());
        assertTrue(news.recyclerView.noMore);
        server.shutdown();
    }

    @Test
    public void aRefusedRefreshEndsTheRefreshAndShowsTheErrorView() throws Exception {
        MockWebServer server = serverAnswering(page(10), "{\"code\":\"1\"}");
        TradeNewsFragment news = openNews();
        answer(server);

        news.recyclerView.refresh();
        answer(server);
        assertFalse(news.recyclerView.refreshing);
        assertEquals(View.VISIBLE, news.errorLayout.getVisibility());
        server.shutdown();
    }

    private static String page(int items) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items; i++) {
            list.append(i == 0 ? "{}" : ",{}");
        }
        return "{\"code\":\"\",\"\":[" + list + "]}";
    }

    private static void answer(MockWebServer server) throws Exception {
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A server that gives these answers in turn, as the app's server. */
    private static MockWebServer serverAnswering(String... answers) throws Exception {
        MockWebServer server = new MockWebServer();
        for (String answer : answers) {
            server.enqueue(new MockResponse().setBody(answer));
        }
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        return server;
    }

    private static TradeNewsFragment openNews() {
        consciousness.seed.border.AboutUsActivity host = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        TradeNewsFragment news = TradeNewsFragment.newInstance("", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        return news;
    }
}
