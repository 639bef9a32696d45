package calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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
}
