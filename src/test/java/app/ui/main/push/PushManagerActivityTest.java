package app.ui.main.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import highly.ServerConfig;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Push settings: the screen resolves by its name, the push types fill from the local server's answer; switching one sends the change. */
@RunWith(RobolectricTestRunner.class)
public class PushManagerActivityTest {

    @Test
    public void typesFillAndASwitchIsSent() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{\"detailList\":[{\"typeCode\":\"7\",\"typeName\":\"Price alerts\","
                + "\"status\":\"x\",\"frontManage\":\"\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":\"\"}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // a new process: the address table is made anew
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), PushManagerActivity.class.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0)); // declared: it can open
        PushManagerActivity push = Robolectric.buildActivity(PushManagerActivity.class, open).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, push.adapter.data.size());

        RecyclerView rows = push.findViewById(R.id.pushManagerRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.pushManagerSwitchBtn)).performClick();

        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        server.shutdown();
    }
}
