package start;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Shadows;

/** A local server in the place of the app's server, for the list pages' tests. */
public final class LocalServer {

    private LocalServer() {
    }

    /** A page of the given number of (empty) records, under the list's hidden key. */
    public static String page(int items) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items; i++) {
            list.append(i == 0 ? "{}" : ",{}");
        }
        return "{\"code\":\"\",\"\":[" + list + "]}";
    }

    /** Waits for the next request and lets the page take its answer. */
    public static void answer(MockWebServer server) throws Exception {
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A server that gives these answers in turn, as the app's server. */
    public static MockWebServer serverAnswering(String... answers) throws Exception {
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
