package infection;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import highly.RequestCallback;
import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A register request goes to the base URL setting; a JSON answer succeeds, an HTTP error fails with its status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountApiTest {

    @Test
    public void registerReachesServerAndReportsAnswerOrError() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        final String[] got = new String[2];
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                got[0] = "ok:" + data;
            }

            @Override
            public void onFailure(String code, String message) {
                got[1] = "fail:" + code;
            }
        };
        new AccountApi().register(RuntimeEnvironment.getApplication(), "13800000000", "secret1", "1234", "", callback);
        assertEquals("POST /", server.takeRequest(5, TimeUnit.SECONDS).getRequestLine().substring(0, 6));
        new AccountApi().register(RuntimeEnvironment.getApplication(), "13800000000", "secret1", "1234", "", callback);
        server.takeRequest(5, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && (got[0] == null || got[1] == null); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ok:", got[0]);
        assertEquals("fail:500", got[1]);
        server.shutdown();
    }
}
