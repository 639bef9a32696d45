package dramatically.except;

import static org.junit.Assert.assertNotNull;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bulletins: the screen opens its list, which asks the local server for the notices. */
@RunWith(RobolectricTestRunner.class)
public class BulletinListActivityTest {

    @Test
    public void opensAndAsksForTheNotices() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        BulletinListActivity bulletins = Robolectric.buildActivity(BulletinListActivity.class).setup().get();

        assertNotNull(bulletins.bulletinFragment.getView());
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        server.shutdown();
    }
}
