package calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.LocalServer.answer;
import static start.LocalServer.page;
import static start.LocalServer.serverAnswering;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** News list: a full first page leaves more to load; a load-more page of fewer than ten items ends the list;
 * a refused page shows the error view and ends the refresh. */
@RunWith(RobolectricTestRunner.class)
public class JetSelfTest {

    @Test
    public void aShortLoadMorePageEndsTheList() throws Exception {
        MockWebServer server = serverAnswering(page(10), page(3));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        util.ActivityStack.getInstance().push(host); // the screen in front, whose theme the rows' colours come from
        JetSelf news = JetSelf.newInstance("1", "1", "1", "1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        answer(server);
        assertEquals(10, news.adapter.getItemCount());
        assertFalse(news.listView.noMore);

        news.ventrodorsal();
        answer(server);
        assertEquals(13, news.adapter.getItemCount());
        assertTrue(news.listView.noMore);
        server.shutdown();
    }

    @Test
    public void aRefusedPageEndsTheRefreshAndShowsTheErrorView() throws Exception {
        MockWebServer server = serverAnswering("{\"code\":\"1\"}", "{\"code\":\"1\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JetSelf news = JetSelf.newInstance("1", "1", "1", "1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        answer(server);
        assertEquals(View.VISIBLE, news.netErrorLayout.getVisibility());

        news.listView.refresh();
        answer(server);
        assertFalse(news.listView.refreshing);
        server.shutdown();
    }
}
