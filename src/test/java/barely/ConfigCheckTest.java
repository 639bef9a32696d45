package barely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.base.act.ComWelcomeActivity;

import highly.AppConfig;
import highly.ResistPrivate;
import highly.ServerConfig;
import highly.SpinWell;

import hyh.ph.bn.R;

import java.io.File;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The config update check against a local server: the launcher runs it while the splash shows, and the settings
 * page's "get latest config" (suffer.AppCore.refreshConfig) asks through it. The version answer (a POST) names a
 * file and a config address; the config found there is kept and read back into the app config.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigCheckTest {

    private final MockWebServer server = new MockWebServer();
    private final JSONObject config = AppConfig.getInstance().config;
    private final String baseUrl = ServerConfig.getInstance().baseUrl;
    private String versionAnswer;

    @Before
    public void startServer() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the address table keeps the base URL it first read
        PrimaryPan.backstairs = false; // an earlier start's check may not have had its answer
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the config's version key is hidden (""): true is read as version 0, the kept one's, and as "restart"
                return new MockResponse().setBody(request.getMethod().equals("POST") ? versionAnswer : "{\"\":true,\"mark\":\"kept\"}");
            }
        });
    }

    @After
    public void forgetTheConfig() throws Exception {
        server.shutdown();
        ServerConfig.getInstance().baseUrl = baseUrl;
        highly.SilentGate.hematoma = null;
        new File(encourage.son.pepper.vs.FileStore.cacheDir + newly.StringDecoder.decode("", "")
                + ResistPrivate.procuratorship().hula + SpinWell.helix()).delete();
        AppConfig.getInstance().load(config);
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(); // the clock stands still: the splash's own timer does not run out
        }
    }

    @Test
    public void startKeepsTheNewConfigReadsItBackAndAsksToRestart() throws Exception {
        versionAnswer = "{\"code\":0,\"data\":{\"filePath\":\"/patch" + System.nanoTime() + "\",\"version\":\""
                + server.url("/config") + "\"}}";
        ComWelcomeActivity welcome = Robolectric.buildActivity(ComWelcomeActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof respond.UpgradeDialog);

        assertEquals(2, server.getRequestCount());
        assertEquals("kept", AppConfig.getInstance().config.optString("mark"));
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart instanceof respond.UpgradeDialog && restart.isShowing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertNull(suffer.MainApplication.getInstance().splashPan);

        // its button restarts the package's launch entry, the trading app's welcome; the exit after it is held back
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            restart.findViewById(R.id.tv_instant_upgrade).performClick();
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(ComWelcomeActivity.class.getName(),
                shadowOf(welcome.getApplication()).getNextStartedActivity().getComponent().getClassName());
        restart.dismiss();
    }

    @Test
    public void refreshConfigHandsTheServersAnswerToTheSettingsCallback() throws Exception {
        versionAnswer = "{\"code\":0,\"data\":{\"filePath\":\"\",\"version\":\"\"}}";
        assertEquals(1, refreshConfigAnswer()); // "nothing new", as the settings page shows new_config
        assertEquals("POST", server.takeRequest().getMethod());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailingFirstAddressWaitsForALaterOneThatAnswers() throws Exception {
        versionAnswer = "{\"code\":0,\"data\":{\"filePath\":\"\",\"version\":\"\"}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/down/")) return new MockResponse().setResponseCode(500);
                return request.getMethod().equals("POST") ? new MockResponse().setBody(versionAnswer)
                        : new MockResponse().setBody("{}").setHeadersDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        highly.SilentGate.abattage().peenge = new org.json.JSONArray().put(server.url("/down/").toString()).put(server.url("/up/").toString());
        assertEquals(1, refreshConfigAnswer()); // the version answer came from the second address, not "cannot connect" from the first
        assertEquals(3, server.getRequestCount());
    }

    /** The settings page's config refresh: the code its callback gets (negated on success), once it has one. */
    private int refreshConfigAnswer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int[] answer = {0};
        suffer.AppCore.getInstance().refreshConfig(host, true, new science.ConfigCallback() {
            @Override
            public void onSuccess(int code) {
                answer[0] = -code;
            }

            @Override
            public void onFailure(int code, String message) {
                answer[0] = code;
            }
        });
        waitFor(() -> answer[0] != 0);
        return answer[0];
    }
}
