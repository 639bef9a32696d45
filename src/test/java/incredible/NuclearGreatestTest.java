package incredible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import highly.ServerConfig;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Calendar page: after a filter that leaves the day empty, picking another date asks for that day's events. */
@RunWith(RobolectricTestRunner.class)
public class NuclearGreatestTest {

    @Test
    public void anotherDateAfterAnEmptyFilterLoadsItsEvents() throws Exception {
        String emptyDay = "{\"code\":\"\"}";
        String day = "{\"code\":\"\",\"\":[{\"id\":\"1\",\"type\":3,\"country\":\"US\",\"time\":\"08:30\",\"title\":\"t\"}]}";
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(emptyDay));
        server.enqueue(new MockResponse().setBody(day));
        server.enqueue(new MockResponse().setBody(day));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NuclearGreatest calendar = NuclearGreatest.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        Calendar date = Calendar.getInstance();
        for (int i = 0; i < 2; i++) { // today has no events, tomorrow one
            assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
            waitForAnswer(calendar);
            if (i == 0) {
                date.add(Calendar.DAY_OF_MONTH, 1);
                calendar.calendarHeader.listener.onDateChanged(date);
            }
        }
        assertEquals(1, calendar.adapter.getItemCount());

        illness.JetSelf filter = new illness.JetSelf();
        filter.ventrodorsal("JP"); // no event of tomorrow is from there
        calendar.calendarHeader.listener.onFilterApplied(filter);
        assertEquals(0, calendar.adapter.getItemCount());
        date.add(Calendar.DAY_OF_MONTH, 1);
        calendar.calendarHeader.listener.onDateChanged(date);

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        waitForAnswer(calendar);

        assertEquals(View.GONE, calendar.loadingLayout.getVisibility());
        assertEquals(1, calendar.adapter.getItemCount());
        server.shutdown();
    }

    private static void waitForAnswer(NuclearGreatest calendar) throws InterruptedException {
        for (int i = 0; i < 250 && calendar.loadingLayout.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
