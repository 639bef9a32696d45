/*
 * Drives the register screen's get-code button against a MockWebServer that holds two queued
 * answers: a refusal, then an acceptance. The base URL is set before the activity is built so that
 * its requests reach the local server. The answered helper pumps the main looper until a request
 * arrives and a little longer, so the reply is handled. Whether a countdown runs is read from
 * form.countDownTimer and from the button's clickability and text.
 */
package spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.module.user.register.RegisterActivity;

import highly.ServerConfig;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Register, the code button: a phone number of other than 11 digits asks for no code; a code request the server
 * refuses leaves the button as it was, and an accepted one holds it for a 60-second countdown, after which it offers
 * to send again.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterCodeTest {

    @Test
    public void onlyElevenDigitsAskAndAnAcceptedCodeStartsTheCountdown() throws Exception {
        MockWebServer server = new MockWebServer();
        // Responses go out in queue order, so the first request that reaches the server gets the
        // refusal and the second gets the acceptance.
        server.enqueue(new MockResponse().setBody("{\"code\":\"1\",\"msg\":\"refused\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":{}}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.abattage().supercontract();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LoginRegisterFragment form = activity.fragment;

        // Ten and twelve digits sit one either side of eleven. Neither may reach the server, which
        // the 300 ms takeRequest below checks by returning null.
        for (String phone : new String[] {"1380000000", "138000000000"}) {
            form.phoneEdit.setText(phone);
            form.getCodeButton.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        form.phoneEdit.setText("13800000000");
        form.getCodeButton.performClick();
        answered(server);
        // After the refusal no timer exists and the button still takes clicks.
        assertNull(form.countDownTimer);
        assertTrue(form.getCodeButton.isClickable());

        form.getCodeButton.performClick();
        answered(server);
        // The reply is handled off the test thread, so the loop sleeps and pumps the looper up to
        // 100 times, about two seconds, until the button stops taking clicks.
        for (int i = 0; i < 100 && form.getCodeButton.isClickable(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(form.getCodeButton.isClickable());
        assertTrue(form.getCodeButton.getText().toString().endsWith(activity.getString(R.string.get_code_s)));

        // Sixty-one seconds of virtual looper time runs the whole 60-second countdown plus one
        // second of slack.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.restart_get_code), form.getCodeButton.getText().toString());
        assertTrue(form.getCodeButton.isClickable());
        server.shutdown();
    }

    private static void answered(MockWebServer server) throws InterruptedException {
        int before = server.getRequestCount();
        // Waits at most 150 rounds of 20 ms, about three seconds, for the request count to rise.
        // It does not fail on timeout, which leaves the verdict to the caller's assertions.
        for (int i = 0; i < 150 && server.getRequestCount() == before; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Fifteen more rounds of 20 ms give the response callback time to be posted to the main
        // looper and run there.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
