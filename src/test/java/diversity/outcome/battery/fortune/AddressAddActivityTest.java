/*
 * Drives the add-address screen through its input field and submit button against a local server
 * and checks both outcomes. Before each test, start() queues one reply and points the base URL at
 * the server, and stop() shuts the server down. open() builds the screen for the coin USDT. The
 * accepted address is 34 characters long and the refused one is 4.
 */
package diversity.outcome.battery.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Add a withdrawal address: an address of the chain's length goes to the local server; one of another length is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest {

    public MockWebServer server;
    public static final String ADDRESS = "T123456789012345678901234567890123";

    @Before
    public void start() throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":{}}"));
        server.start();
        // The base URL is set before the cached table is cleared, so the table is rebuilt from
        // this server's address.
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        // Reset to 0 before each test so that a tap time left over from an earlier test does not
        // affect the submit click.
        way.TimeUtil.lastTapTime = 0;
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    public AddressAddActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressAddActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), "USDT");
        return Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
    }

    @Test
    public void addressReachesTheServer() throws Exception {
        AddressAddActivity add = open();
        add.addressInput.setText(ADDRESS);
        add.submitButton.performClick();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        // The request body must carry the typed address unchanged.
        assertTrue(request.getBody().readUtf8().contains(ADDRESS));
        // The reply is handled off the main thread, so the pause lets it arrive before the main
        // looper is drained.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, add.errorView.getVisibility());
        // On success the error stays hidden and the action sheet is shown.
        assertTrue(add.actionSheet.isShowing());
    }

    @Test
    public void addressOfAnotherLengthIsRefused() throws Exception {
        AddressAddActivity add = open();
        add.addressInput.setText("T123");
        add.submitButton.performClick();

        // The 4-character address is refused on the device, so the error is visible at once
        // without waiting on the server.
        assertEquals(View.VISIBLE, add.errorView.getVisibility());
        // A one-second wait that returns null shows that no request was sent.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
