package encourage.son.describe.joke;

import static org.junit.Assert.assertNotNull;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Task centre: opened, it shows its task pages and asks the local server for the tasks. */
@RunWith(RobolectricTestRunner.class)
public class InstallDistrictActivityTest {

    @Test
    public void opensAndAsksForTheTasks() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        InstallDistrictActivity tasks = Robolectric.buildActivity(InstallDistrictActivity.class).setup().get();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        assertNotNull(tasks.taskLoader);
        server.shutdown();
    }
}
