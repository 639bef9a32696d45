package especially.legal.president;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Auto-transfer setting, opened by the navigator: with nothing set yet the form opens for editing; a trigger
 * percentage under 110 is refused: nothing is sent and the form stays open. An answer without a data object opens the
 * form for editing too. Keys other than back are left to the system.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferSettingActivityTest {

    @Test
    public void tooSmallTriggerIsRefused() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":{}}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openMotorVoteForResult(screen, 0);
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        TransferSettingActivity form = Robolectric.buildActivity(TransferSettingActivity.class, opened).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && !form.editMode; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(form.editMode);

        form.valueOne.setText("100");
        form.valueTwo.setText("50");
        form.valueThree.setText("1000");
        recognize.ClickHelper.lastClickTime = 0;
        form.submitButton.performClick();

        assertFalse(form.loading); // not sending
        assertTrue(form.editMode);
        server.shutdown();
    }

    @Test
    public void anAnswerWithoutDataOpensTheForm() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;

        TransferSettingActivity form = Robolectric.buildActivity(TransferSettingActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && !form.editMode; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(form.editMode);
        server.shutdown();
    }

    @Test
    public void aVolumeKeyIsLeftToTheSystem() {
        TransferSettingActivity form = Robolectric.buildActivity(TransferSettingActivity.class).setup().get();
        assertFalse(form.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
