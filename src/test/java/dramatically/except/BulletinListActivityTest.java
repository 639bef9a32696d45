/*
 * Serves every request from a MockWebServer with the same one-notice body and points ServerConfig
 * at it. It then opens BulletinListActivity and checks that its fragment holds one notice and that
 * clicking the first row starts another activity. The server is started and its URL set before the
 * activity is built, because the screen sends its request during setup.
 */
package dramatically.except;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Bulletins: the screen's list fills with the local server's notices; tapping one opens it. */
@RunWith(RobolectricTestRunner.class)
public class BulletinListActivityTest {

    @Test
    public void listsTheNoticesAndOpensOne() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\",\"\":[{\"\":\"Maintenance\"}]}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // Cleared before the screen starts, as in the other screen tests, so a kept address table
        // cannot carry a base URL from an earlier test.
        highly.SilentGate.hematoma = null;
        BulletinListActivity bulletins = Robolectric.buildActivity(BulletinListActivity.class).setup().get();

        // Waits up to 5 seconds for the screen's request; a null here means it never asked.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // The sleep gives the reply time to arrive, then idling the paused main looper runs
        // whatever was posted to it before the notices are counted.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bulletins.bulletinFragment.notices.size());

        RecyclerView rows = bulletins.bulletinFragment.listView;
        // The list gets no layout pass by itself here; measuring and laying it out at 1080x1920
        // creates the row views, so getChildAt(0) is not null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent the click started, or null if the click
        // started nothing.
        assertNotNull(Shadows.shadowOf(bulletins).getNextStartedActivity());
        server.shutdown();
    }
}
