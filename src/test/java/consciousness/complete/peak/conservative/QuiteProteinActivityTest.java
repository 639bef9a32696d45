package consciousness.complete.peak.conservative;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The question form: its button is off while the text is empty; a typed question reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class QuiteProteinActivityTest {

    @Test
    public void aQuestionIsSentOnceTypedAndRefusedWhileEmpty() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        QuiteProteinActivity activity = Robolectric.buildActivity(QuiteProteinActivity.class).setup().get();
        TextView submit = activity.findViewById(R.id.commit_in_button);
        assertFalse(submit.isClickable());

        activity.inputText.setText("when does the market open?");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.isClickable());
        recognize.ClickHelper.lastClickTime = 0;
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getBody().readUtf8().contains("market"));
        server.shutdown();
    }
}
