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

/** Chat: opened without a group, the one-to-one chat asks the local server for its details. */
@RunWith(RobolectricTestRunner.class)
public class TwoRememberActivityTest {

    @Test
    public void opensAndAsksForTheChatDetails() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        Robolectric.buildActivity(TwoRememberActivity.class).setup();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        server.shutdown();
    }
}
