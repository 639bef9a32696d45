package confidence;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Home ratio list: a first page refused after the list has been destroyed is let go without a crash. */
@RunWith(RobolectricTestRunner.class)
public class JetSelfTest {

    @Test
    public void aFirstPageRefusedAfterTheListIsDestroyedIsLetGo() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        counselor.Recommended.setReady(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JetSelf list = JetSelf.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(list).commitNow();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        counselor.Recommended.setReady(false);
        server.shutdown();
    }
}
