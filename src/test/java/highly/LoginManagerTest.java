package highly;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login manager's verification step: what the server answers is what the caller is told. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void acceptedVerificationIsReportedAsSuccess() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginManager manager = LoginManager.getInstance();
        manager.infectionHandler = new infection.AccountApi() {
            @Override
            public void requestVerify(Context context, String account, String code, RequestCallback callback) {
                callback.onSuccess(new JSONObject());
            }
        };
        AppConfig.getInstance().config.put("verify", true);
        final String[] told = {""};
        manager.runAction(activity, "13800000000", "123456", new LoginManager.ResultHandler() {
            public void onSuccess() { told[0] = "success"; }
            public void onFailure() { told[0] = "failure"; }
            public void onResult(String tag, String bundle) { told[0] = "result"; }
        });
        AppConfig.getInstance().config.remove("verify");
        assertEquals("success", told[0]);
    }
}
