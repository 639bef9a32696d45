package escape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;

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

/**
 * Economic calendar: shown, it asks the local server for the day's entries; a day without entries shows the empty
 * view. (The answer's list and status share one hidden key, so only an empty day reads as a success here.)
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @Test
    public void asksForTheDayAndShowsAnEmptyDay() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarFragment calendar = new CalendarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, calendar.emptyView.getVisibility());
        assertEquals(View.GONE, calendar.errorLayout.getVisibility());
        server.shutdown();
    }
}
