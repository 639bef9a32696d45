package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.LocalServer.answer;
import static start.LocalServer.page;
import static start.LocalServer.serverAnswering;

import android.view.View;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    private static TradeNewsFragment openNews() {
        consciousness.seed.border.AboutUsActivity host = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        TradeNewsFragment news = TradeNewsFragment.newInstance("", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        return news;
    }
}
