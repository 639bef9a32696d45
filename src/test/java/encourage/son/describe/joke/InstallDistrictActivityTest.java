/*
 * Opens InstallDistrictActivity before each test against a local server that answers "{}" to every
 * request, and shuts that server down after each test. One test checks that the page sent a
 * request and has a taskLoader. The other stores "7" in UserSession under the key built from the
 * userId field, shows the luck-draw dialog and checks that the dialog's action button starts a
 * chooser intent.
 */
package encourage.son.describe.joke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;

import highly.ServerConfig;
import highly.UserSession;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Task centre: opened, it shows its task pages and asks the local server for the tasks. Check-in: its draw
 * dialog shares the user's invitation link through the system's share chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallDistrictActivityTest {
    MockWebServer server;
    InstallDistrictActivity tasks;

    @Before
    public void openTaskCentre() throws Exception {
        server = new MockWebServer();
        // Unlike a queue, a dispatcher answers any number of requests, so the number the page
        // sends does not matter.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // Cleared before the activity starts so the address table is built from the base URL just
        // set.
        highly.SilentGate.hematoma = null;
        tasks = Robolectric.buildActivity(InstallDistrictActivity.class).setup().get();
    }

    @After
    public void closeServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void opensAndAsksForTheTasks() throws Exception {
        // Setup has already run, so this takes the request the page sent while it was being
        // created.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        assertNotNull(tasks.taskLoader);
    }

    @Test
    public void checkinDialogSharesTheInvitation() throws Exception {
        // The key is the userId field's value turned into a string by concatenation with "".
        UserSession.getInstance().putString(UserSession.getInstance().userId + "", "7");
        InstallDistrictActivity.callShowLuckDraw(tasks);

        tasks.luckDrawDialog.actionButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(tasks).getNextStartedActivity();
        // Only the outer intent's action is checked; the intent wrapped inside the chooser is not
        // inspected.
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
    }
}
