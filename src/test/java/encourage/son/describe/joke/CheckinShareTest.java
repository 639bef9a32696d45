package encourage.son.describe.joke;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import highly.ServerConfig;
import highly.UserSession;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Check-in: the task centre's draw dialog shares the user's invitation link through the system's share chooser. */
@RunWith(RobolectricTestRunner.class)
public class CheckinShareTest {

    @Test
    public void checkinDialogSharesTheInvitation() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        InstallDistrictActivity tasks = Robolectric.buildActivity(InstallDistrictActivity.class).setup().get();
        UserSession.getInstance().putString(UserSession.getInstance().userId + "", "7");
        InstallDistrictActivity.callShowLuckDraw(tasks);

        tasks.luckDrawDialog.actionButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(tasks).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        server.shutdown();
    }
}
