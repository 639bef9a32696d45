package recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;

import app.module.user.register.RegisterActivity;

import highly.AppConfig;
import highly.ServerConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The registration's real-name step (KYC users): an ID number of no valid length is refused without a request;
 * a name and an adult's ID number are sent to the server of the base-URL setting, and an answer that does not
 * confirm the check shows the result layout in place of the form.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @Test
    public void shortIdIsRefusedAndTypedInfoReachesServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        AppConfig.getInstance().config.put("kyc", true);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // both steps' fragment tags are hidden strings ("" here), so the first step leaves before the second
        activity.getSupportFragmentManager().beginTransaction().remove(activity.fragment).commitNow();
        activity.setupKycTitle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        UserInfoFragment form = activity.kycPresenter;

        form.loginName.setText("Li Lei");
        form.codeEditText.setText("1234");
        form.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());

        form.codeEditText.setText("110101199001011234");
        form.signInButton.performClick();
        for (int i = 0; i < 250 && form.userInfoResultView == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.getRequestCount());
        assertNotNull(form.userInfoResultView);
        assertEquals(View.GONE, form.userInfoView.getVisibility());
        AppConfig.getInstance().config.remove("kyc");
        server.shutdown();
    }
}
