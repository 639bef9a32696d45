package reflect.combination.decrease.seat;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;

import highly.ServerConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * My devices: the screen asks the server of the base-URL setting for the signed-in devices and shows the answer.
 * The answer's result and list keys are hidden strings, both "" here, so an accepted answer carries no list and
 * the screen shows its empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDeviceActivityTest {

    @Test
    public void listsTheDevicesTheServerReturns() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.abattage().supercontract();
        MyDeviceActivity activity = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        for (int i = 0; i < 250 && (activity.emptyTitle.getVisibility() != View.VISIBLE
                || activity.loadingView.getVisibility() != View.GONE); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.getRequestCount());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.networkErrorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        server.shutdown();
    }
}
