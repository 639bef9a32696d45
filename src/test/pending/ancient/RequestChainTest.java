package ancient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.ByMexican;
import highly.ServerConfig;
import highly.SilentGate;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A screen's request goes ancient.JetSelf → cancer.ApiClient → ClassicJacket → ProcessWise to the server of the
 * base-URL setting (here on 127.0.0.1); its JSON answer reaches the callback, a server error the failure callback.
 * Runs under the app's own Application (the session store reads the app context); move it under src/test/java
 * when the screens' loop compiles.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestChainTest {

    MockWebServer server = new MockWebServer();
    final String[] got = new String[2];
    final ByMexican callback = new ByMexican() {
        @Override
        public void ventrodorsal(Object result) {
            got[0] = String.valueOf(result);
        }

        @Override
        public void hula(String code, String message) {
            got[1] = code;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        SilentGate.hematoma = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    void waitForAnswer() throws InterruptedException {
        for (int i = 0; i < 100 && got[0] == null && got[1] == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void answerReachesCallback() throws Exception {
        String answer = "{\"code\":\"\",\"msg\":\"\"}";
        server.enqueue(new MockResponse().setBody(answer));
        new JetSelf(RuntimeEnvironment.getApplication()).arnica(0, callback);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getBody().readUtf8().startsWith("{"));
        waitForAnswer();
        assertEquals(answer, got[0]);
    }

    @Test
    public void serverErrorReachesFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        new JetSelf(RuntimeEnvironment.getApplication()).arnica(0, callback);
        server.takeRequest(5, TimeUnit.SECONDS);
        waitForAnswer();
        assertEquals("500", got[1]);
    }
}
