package encourage.tendency.gently;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.ServerConfig;
import highly.UserStore;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Log in: with the phone field empty the screen refuses and sends nothing; with a phone and a password typed,
 * the login request reaches the server of the base-URL setting (127.0.0.1) and a refused login leaves the
 * screen showing the sign-in button again; an accepted one signs in and leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyPhoneIsRefusedAndTypedLoginReachesServer() throws Exception {
        MockWebServer server = serverAnswering(new MockResponse().setResponseCode(403));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.deviceSafeView.isShown()); // the device check waits until a code is asked for
        assertTrue(activity.signInButton.isShown());

        activity.userNameField.setText("");
        activity.passwordField.setText("secret1");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());

        activity.userNameField.setText("13800000000");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS) != null);
        for (int i = 0; i < 50 && activity.loginHelper.loading; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(false, activity.loginHelper.loading);
        assertEquals(activity.getString(R.string.login_sign_in_register), activity.signInButton.getText().toString());
        server.shutdown();
    }

    /**
     * An accepted login keeps the session (signed in, the answer's token, the password that change password checks)
     * and leaves the login screen; the settings' quit, confirmed, signs out again, and the next screen keeps it so.
     */
    @Test
    public void acceptedLoginKeepsSessionAndLeavesUntilLogOut() throws Exception {
        MockWebServer server = serverAnswering(new MockResponse().setBody("{\"code\":\"\",\"\":\"tok123\"}"));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.userNameField.setText("13800000000");
        activity.passwordField.setText("secret1");
        recognize.ClickHelper.lastClickTime = 0;
        activity.signInButton.performClick();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(composition.AccountHelper.isSignedIn());
        assertTrue(composition.AppState.isLoggedIn());
        assertEquals("tok123", UserStore.getInstance().token);

        especially.complain.wild.ChangePasswordActivity change =
                Robolectric.buildActivity(especially.complain.wild.ChangePasswordActivity.class).setup().get();
        change.passInput.setText("secret1");
        change.pass2Input.setText("");
        int sent = server.getRequestCount();
        recognize.ClickHelper.lastClickTime = 0;
        change.signInButton.performClick();
        for (int i = 0; i < 250 && server.getRequestCount() == sent; i++) {
            Thread.sleep(20);
        }
        assertEquals(sent + 1, server.getRequestCount());

        UserStore.getInstance().setAccountMode(2);
        rarely.ActionDialog quit = rarely.ActionDialog.createQuitDialog(change);
        quit.show();
        quit.findViewById(R.id.action_btn_pos).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(composition.AccountHelper.isSignedIn());
        assertFalse(composition.AppState.isLoggedIn());
        assertEquals(0, UserStore.getInstance().getUserType());
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals("", UserStore.getInstance().token);
        UserStore.getInstance().password = "";
        server.shutdown();
    }

    /** A device code the server accepts ends the view's waiting, so its buttons answer again when it is shown next. */
    @Test
    public void acceptedDeviceCodeEndsTheWaiting() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final highly.RequestCallback[] answer = new highly.RequestCallback[1];
        activity.deviceSafeView.loginService = new infection.AccountApi() {
            @Override
            public void verifyDeviceCode(android.content.Context context, String phone, String code, String token, highly.RequestCallback callback) {
                answer[0] = callback;
            }
        };
        activity.deviceSafeView.codeInput.setText("123456");
        activity.deviceSafeView.onClick(activity.deviceSafeView.signInButton);
        answer[0].onSuccess("");
        assertFalse(activity.deviceSafeView.busy);
    }

    /** A server of the base-URL setting giving the same answer to every request. */
    static MockWebServer serverAnswering(final MockResponse answer) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return answer;
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        return server;
    }
}
