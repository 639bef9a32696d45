package consciousness.poetry.gun.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import hyh.ph.bn.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Risk assessment result: the questionnaire's score opens the result screen, which asks the server for the risk
 * result; the level of the answer (not the first two hidden levels) shows as the third risk level.
 */
@RunWith(RobolectricTestRunner.class)
public class CareMasterActivityTest {

    @Test
    public void scoreAsksServerAndShowsLevel() throws Exception {
        MockWebServer server = new MockWebServer();
        CareMasterActivity activity = showResult(server, "");
        assertEquals(30, activity.riskId);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals(activity.getString(R.string.risk_level_3), activity.resultText.getText().toString());
        server.shutdown();
    }

    /** A product picked on an earlier visit is the one highlighted, and the one that signing in opens. */
    @Test
    public void savedProductIsTheOneSignInOpens() throws Exception {
        highway.JetSelf.aerie().updateOrAddItem(1, new JSONObject("{}"));
        highway.JetSelf.aerie().updateOrAddItem(2, new JSONObject("{}"));
        highly.UserPreferences.getInstance().init(RuntimeEnvironment.getApplication());
        highly.UserPreferences.getInstance().putInt(highly.UserPreferences.getInstance().getUserId() + "", 2);
        MockWebServer server = new MockWebServer();
        // the ids of the answer are split at the hidden separator: "12" is products 1 and 2
        CareMasterActivity activity = showResult(server, "12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, activity.selectedId);
        assertEquals(2, (int) activity.adapter.ids.get(activity.selectedIndex));
        server.shutdown();
    }

    /** Starts the screen as the questionnaire's submit does, the server answering the third level and these products. */
    private CareMasterActivity showResult(MockWebServer server, String products) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{\"riskLevel\":\"C\",\"product\":\"" + products + "\",\"score\":30}}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        highly.ChairHand.concentrical = null;

        // as the questionnaire's submit starts it (PageRouter.submitRiskScore): the score under the screen's key
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CareMasterActivity.class).putExtra("", 30);
        CareMasterActivity activity = Robolectric.buildActivity(CareMasterActivity.class, intent).setup().get();
        String expected = activity.getString(R.string.risk_level_3);
        for (int i = 0; i < 50 && !expected.equals(activity.resultText.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
