/*
 * Checks the news list page against a mock server. The page is opened with "1" under its extra key
 * and requests its list. The single item in the answer fills the adapter, and tapping the row
 * starts the web page activity. The static address table is cleared first so requests use the mock
 * server's base URL.
 */
package consciousness.friendly.afraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import highly.ServerConfig;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** News list: the page fills from the local server's answer; tapping an item opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    @Test
    public void listFillsAndAnItemOpensItsPage() throws Exception {
        MockWebServer server = new MockWebServer();
        // One page holding one item, so the adapter should end with exactly one entry.
        server.enqueue(new MockResponse().setBody(
                "{\"code\":\"\",\"data\":{\"totalPage\":1,\"result\":[{\"id\":5,\"title\":\"Gold up\",\"url\":\"\"}]}}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class).putExtra("", "1");
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, open).setup().get();
        // Waits up to five seconds for the page's request. The sleep after it lets the network
        // thread finish parsing before the main looper is idled to run the posted update.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.findViewById(R.id.newsListRecyclerView);
        assertEquals(1, list.adapter.data.size());
        // The list has no child views until it is measured and laid out. A 1080×1920 frame makes
        // room for the single row that getChildAt(0) needs.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();

        // The item tap is expected to start the web page activity, read from the next started
        // intent on the list's shadow.
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(dramatically.quality.gently.fine.WebPageActivity.class.getName(), next.getComponent().getClassName());
        server.shutdown();
    }
}
