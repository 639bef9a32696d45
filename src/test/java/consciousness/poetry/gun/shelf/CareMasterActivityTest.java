package consciousness.poetry.gun.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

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
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{\"riskLevel\":\"C\",\"product\":\"\",\"score\":30}}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        highly.ChairHand.concentrical = null;

        // as the questionnaire's submit starts it (PageRouter.submitRiskScore): the score under the screen's key
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CareMasterActivity.class).putExtra("", 30);
        CareMasterActivity activity = Robolectric.buildActivity(CareMasterActivity.class, intent).setup().get();
        assertEquals(30, activity.riskId);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        String expected = activity.getString(R.string.risk_level_3);
        for (int i = 0; i < 50 && !expected.equals(activity.resultText.getText().toString()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, activity.resultText.getText().toString());
        server.shutdown();
    }
}
