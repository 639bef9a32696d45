package diversity.outcome.trip.vegetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.ServerConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Identity check: the screen asks the server of the base-URL setting for the KYC record and shows the name and
 * the masked e-mail; a new e-mail typed in the edit form is sent, and the accepted change closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KycUserInfoActivityTest {

    @Test
    public void showsKycRecordAndSendsNewEmail() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(
                "{\"code\":\"\",\"data\":{\"user\":{\"name\":\"Li Lei\",\"email\":\"lilei@example.com\",\"idCard\":{\"number\":\"110101199001011234\"}}}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        KycUserInfoActivity activity = Robolectric.buildActivity(KycUserInfoActivity.class).setup().get();
        for (int i = 0; i < 250 && activity.nameView.getText().length() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Li Lei", activity.nameView.getText().toString());
        assertEquals("l***@example.com", activity.emailView.getText().toString());

        recognize.ClickHelper.lastClickTime = 0;
        activity.emailView.performClick();
        activity.emailInput.setText("hanmei@example.com");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, server.getRequestCount());
        assertTrue(activity.isFinishing());
        server.shutdown();
    }
}
