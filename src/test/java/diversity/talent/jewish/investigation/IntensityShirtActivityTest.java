/*
 * Exercises the point-exchange screen against a local server that gives every request the same
 * reply. start() sets the base URL, clears the cached table and the last click time, and sets
 * involved.JetSelf.nombles to 2. stop() puts that value back to 0 and shuts the server down.
 * open() builds the screen with "100" as its extra and consumes the request made on opening, so
 * each test's later takeRequest sees only what the submit sends.
 */
package diversity.talent.jewish.investigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import highly.ServerConfig;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Point exchange: points entered as a multiple of the unit go to the local server, and its answer shows the result page. */
@RunWith(RobolectricTestRunner.class)
public class IntensityShirtActivityTest {

    public MockWebServer server;

    @Before
    public void start() throws Exception {
        server = new MockWebServer();
        // A dispatcher is used instead of a queue, so replies never run out however many requests
        // the screen makes.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":\"\",\"\":{\"\":\"\"}}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        recognize.ClickHelper.lastClickTime = 0;
        // Set here and reset in stop() so the value does not outlive the test.
        involved.JetSelf.nombles = 2;
    }

    @After
    public void stop() throws Exception {
        involved.JetSelf.nombles = 0;
        server.shutdown();
    }

    public IntensityShirtActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntensityShirtActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), "100");
        IntensityShirtActivity exchange = Robolectric.buildActivity(IntensityShirtActivity.class, intent).setup().get();
        // Without taking this opening request, the submit test's takeRequest would receive it
        // instead of the exchange request.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        return exchange;
    }

    @Test
    public void exchangeShowsTheResult() throws Exception {
        IntensityShirtActivity exchange = open();
        exchange.pointInput.setText("100");
        exchange.submitButton.performClick();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // The reply arrives off the main thread, so the pause gives it time before the looper is
        // drained.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Once the answer is shown, the form's scroll layout is hidden and the result page's
        // order-id view exists.
        assertEquals(View.GONE, exchange.scrollLayout.getVisibility());
        assertNotNull(exchange.findViewById(R.id.result_order_id));
    }

    @Test
    public void pointsUnderTheUnitAreRefused() throws Exception {
        IntensityShirtActivity exchange = open();
        // 50 falls under the unit, so it is refused on the device: takeRequest times out with null
        // and the form stays visible.
        exchange.pointInput.setText("50");
        exchange.submitButton.performClick();

        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertEquals(View.VISIBLE, exchange.scrollLayout.getVisibility());
    }
}
