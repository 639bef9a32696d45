/*
 * Opens the grade-reward screen against a local server with eight empty-list replies queued and
 * waits for its first request. It then polls the loading view, up to 50 rounds of a 100 ms sleep
 * plus a main-looper drain, about five seconds in all. Once loading hides, the empty view must be
 * visible.
 */
package diversity.will.dimension.visit;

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

/** Grade rewards: the screen asks the server for its list and shows the empty state for an empty answer. */
@RunWith(RobolectricTestRunner.class)
public class AccountGradeRewardActivityTest {

    @Test
    public void asksForRewardsAndShowsEmptyAnswer() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":[]}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // This is cleared after the base URL is set, so the screen builds its address table from
        // this server.
        highly.SilentGate.hematoma = null;

        AccountGradeRewardActivity activity = Robolectric.buildActivity(AccountGradeRewardActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // The loop ends when loading hides or after 50 rounds, and the asserts below fail if it
        // ran out.
        for (int i = 0; i < 50 && activity.loadingView.getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        server.shutdown();
    }
}
