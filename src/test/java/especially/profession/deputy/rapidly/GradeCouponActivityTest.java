package especially.profession.deputy.rapidly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Grade coupons: the page opened as the grade page opens it asks the server for its first page; the coupons of the
 * answer fill the list and their total shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GradeCouponActivityTest {

    @Test
    public void answeredCouponsFillTheList() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the domain list keeps the base URL it first read
        final MockResponse answer = new MockResponse().setBody("{\"code\":\"\",\"data\":{\"total\":2,\"data\":[{\"title\":\"a\",\"type\":\"\",\"rewardType\":\"\",\"money\":\"5\",\"status\":\"1\"},{\"title\":\"b\",\"type\":\"\",\"rewardType\":\"\",\"money\":\"8\",\"status\":\"1\"}]}}");
        server.setDispatcher(new Dispatcher() { // every request of the page gets the same answer
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer;
            }
        });
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        highly.JetSelf.openGirlfriendProblem(from, 1, 1);
        Intent intent = shadowOf(from).getNextStartedActivity();
        GradeCouponActivity page = Robolectric.buildActivity(GradeCouponActivity.class, intent).setup().get();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 100 && page.adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        server.shutdown();
        assertEquals(2, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
    }
}
