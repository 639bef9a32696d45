package dramatically.dependent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

/**
 * Risk questionnaire: the screen asks the server for its questions, once. The answer's questions are read under the hidden
 * keys, so no option (text, score) can be split out of them: the screen closes, its own "on error" result. Its title's
 * back button opens the risk guide (ShallButterActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class RiskAssessmentActivityTest {

    @Test
    public void questionsAreRequestedAndBackOpensGuide() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"title\":\"Q1\",\"options\":\"A|1,B|2\"}]}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table and the settings store are made anew
        highly.ChairHand.concentrical = null;

        RiskAssessmentActivity activity = Robolectric.buildActivity(RiskAssessmentActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));

        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS)); // one request per load

        recognize.ClickHelper.lastClickTime = 0;
        activity.findViewById(R.id.title_left_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(watch.french.calculate.fortune.ShallButterActivity.class.getName(), next.getComponent().getClassName());
        server.shutdown();
    }
}
