package cope;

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

/** News list: a first page refused after the list has been destroyed is let go without a crash. */
@RunWith(RobolectricTestRunner.class)
public class NewsItemFragmentTest {

    @Test
    public void aFirstPageRefusedAfterTheListIsDestroyedIsLetGo() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsItemFragment news = NewsItemFragment.newInstance("1", "1", "1", "1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(news).commitNow();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }
}
