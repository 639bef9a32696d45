package encourage.son.concerned.literature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Build;
import android.os.Looper;
import android.widget.EditText;

import highly.ServerConfig;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Feedback: with the text empty the form refuses and sends nothing; typed text is sent to the server of the
 * base-URL setting (127.0.0.1). (The form's hidden field names all pass through as "", so only the request is checked.)
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerHighlyActivityTest {

    @Test
    public void emptyTextIsRefusedAndTypedTextIsSent() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"\":{}}");
            }
        });
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the address table is read from the setting once a process
        ContainerHighlyActivity form = Robolectric.buildActivity(ContainerHighlyActivity.class).setup().get();
        form.typeId = "1";
        drain(server);

        ((EditText) form.findViewById(R.id.et_content)).setText("");
        recognize.ClickHelper.lastClickTime = 0;
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals(0, drain(server));

        ((EditText) form.findViewById(R.id.et_content)).setText("the chart froze");
        form.findViewById(R.id.tv_submit).performClick();
        RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(sent);
        server.shutdown();
    }

    @Test
    public void galleryOpensOnAnOlderDeviceOnceStorageIsGranted() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the permission the code asks for
        ContainerHighlyActivity form = Robolectric.buildActivity(ContainerHighlyActivity.class).setup().get();
        form.showPhotoSourceDialog();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            recognize.ClickHelper.lastClickTime = 0;
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_img).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(22, Shadows.shadowOf(form).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cameraOpensOncePermissionIsGranted() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(""); // the permission the code asks for
        ContainerHighlyActivity form = Robolectric.buildActivity(ContainerHighlyActivity.class).setup().get();
        form.showPhotoSourceDialog();
        recognize.ClickHelper.lastClickTime = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(23, Shadows.shadowOf(form).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void typeTapBeforeAnyTypeListLoadedKeepsTheScreen() {
        ServerConfig.getInstance().baseUrl = "http://127.0.0.1:9/"; // no server: the type list never loads
        highly.SilentGate.hematoma = null;
        ContainerHighlyActivity form = Robolectric.buildActivity(ContainerHighlyActivity.class).setup().get();
        form.findViewById(R.id.tv_select_type).performClick();
        assertEquals("", form.typeId);
    }

    static int drain(MockWebServer server) throws InterruptedException {
        int n = 0;
        while (server.takeRequest(300, TimeUnit.MILLISECONDS) != null) n++;
        return n;
    }
}
