/*
 * Queues eight answers with an empty list and opens WarningListActivity against the local server.
 * It then polls until the WarningListFragment, reached through the activity's warningPresenter
 * field, shows its add layout, and checks that both the add layout and the empty view are visible.
 * The base URL and the cleared hematoma field are set before the activity is built, because the
 * first request goes out during setup.
 */
package encourage.son.demand.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Price warnings: the list asks the local server for its first page and shows the empty state with the add button. */
@RunWith(RobolectricTestRunner.class)
public class WarningListActivityTest {

    @Test
    public void listAsksForItsFirstPageAndShowsEmptyAnswer() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queued answers are handed out one per request in order, so any paging requests also get
        // the same empty list.
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":[]}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;

        WarningListActivity activity = Robolectric.buildActivity(WarningListActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        environment.WarningListFragment list = activity.warningPresenter;
        // Polls at most 50 times at 100 ms, about 5 seconds, and stops as soon as warnAddLayout is
        // visible; the assertions below fail if the time runs out first.
        for (int i = 0; i < 50 && list.warnAddLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, list.warnAddLayout.getVisibility());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        server.shutdown();
    }
}
