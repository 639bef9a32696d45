package reflect.combination.decrease.small;

import static org.junit.Assert.assertNotNull;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chat: opened without a group, the one-to-one chat asks the local server for its details; answered, it joins the chat and asks for the chat's notices. */
@RunWith(RobolectricTestRunner.class)
public class TwoRememberActivityTest {

    @Test
    public void opensAndAsksForTheChatDetails() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\",\"\":{\"\":{}}}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        Robolectric.buildActivity(TwoRememberActivity.class).setup();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        server.shutdown();
    }
}
