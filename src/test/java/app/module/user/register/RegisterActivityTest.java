package app.module.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import highly.ServerConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import spanish.LoginRegisterFragment;

/**
 * Register: the first step's form refuses an empty phone without a request; with a phone and a code typed and
 * the agreement ticked, the register request reaches the server of the base-URL setting and a refused
 * registration gives the form back (no longer submitting).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void emptyPhoneIsRefusedAndTypedRegistrationReachesServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(403));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.abattage().supercontract();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LoginRegisterFragment form = activity.fragment;

        form.codeEdit.setText("123456");
        form.agreementCheckBox.setChecked(true);
        form.submitButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());

        form.phoneEdit.setText("13800000000");
        form.submitButton.performClick();
        assertEquals(true, form.submitting);
        for (int i = 0; i < 250 && form.submitting; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.getRequestCount());
        assertFalse(form.submitting);
        server.shutdown();
    }
}
