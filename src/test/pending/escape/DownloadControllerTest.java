package escape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import consciousness.seed.basically.athlete.UpgradeDownloadService;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pending: the dialog hands the service the address and the progress handler under the same hidden key (""), so the service reads the handler's key as its address and never fetches; nothing in the app opens the upgrade dialog either (DownloadController has no caller: the settings screen's update check,
 * its "latest config" item, asks for a configuration update (barely.PrimaryPan) and offers a restart, not the package; under the hidden keys its branch
 * condition !id.equals("") && id.equals("") never holds).
 * Update download: "upgrade now" starts the download service, which fetches the package from the local server and reports its progress to the dialog. */
@RunWith(RobolectricTestRunner.class)
public class DownloadControllerTest {

    @Test
    public void upgradeDownloadsAndReportsProgress() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(new byte[4096])));
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(new byte[4096])));
        server.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        DownloadController controller = new DownloadController();
        controller.dialog = new respond.UpgradeDialog(host, "", server.url("/app.apk").toString(), controller.progressHandler, false);
        controller.dialog.show();
        recognize.ClickHelper.lastClickTime = 0;
        controller.dialog.upgradeButton.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(UpgradeDownloadService.class, started).create().startCommand(0, 1);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && controller.dialog.progressBar.getProgress() < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, controller.dialog.progressBar.getProgress());
        server.shutdown();
    }
}
