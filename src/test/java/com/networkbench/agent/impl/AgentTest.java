/*
 * Starts the monitoring agent against a local Collector and drives single features by hand: an ANR
 * report, a user action, repeated taps, and the resend of a stored report. Each test first calls
 * harvest() once, then produces its event, then harvests again and searches every upload body for
 * a marker text. Uploads are only triggered by these explicit harvest() calls. The agent is
 * stopped before the collector, so no harvest runs against a closed collector.
 */
package com.networkbench.agent.impl;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.networkbench.agent.impl.anr.AnrDataBuilder;
import com.networkbench.agent.impl.anr.AnrInfoCollector;
import com.networkbench.agent.impl.anr.AnrReporter;
import com.networkbench.agent.impl.anr.HarvestSendTask;
import com.networkbench.agent.impl.crash.CrashDataStore;
import com.networkbench.agent.impl.crash.LocalCrashDataStore;
import com.networkbench.agent.impl.mode.SendMode;
import com.networkbench.agent.impl.util.UploadConstants;
import com.networkbench.agent.impl.data.action.ActionRegistry;
import com.networkbench.agent.impl.touch.gesture.GestureListener;
import com.networkbench.agent.impl.touch.gesture.GestureTracker;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.collector.Collector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;



@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgentTest {

    /**
     * Created fresh per test, so uploads() holds only this test's traffic.
     */
    private Collector collector;

    @Before
    public void startAgent() throws Exception {
        collector = new Collector(0);
        // The redirect host sends every request from the agent to the local collector instead of a
        // remote one.
        NBSAppAgent.setLicenseKey("key").setStartOption(16383).setRedirectHost(collector.baseUrl())
                .start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopAgent() {
        NBSAgent.stop();
        collector.stop();
    }

    /**
     * Runs one harvest cycle on the calling thread. The first call makes the connect request,
     * which the app-level test sees as a GET.
     */
    private static void harvest() {
        Harvest.getInstance().getHarvester().harvest();
    }

    /**
     * Plain substring search over every recorded upload body, so a match anywhere in any upload
     * counts.
     */
    private boolean uploaded(String text) {
        for (Collector.Upload upload : collector.uploads()) {
            if (upload.body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void blockedMainThreadIsReportedAsAnr() throws Exception {
        harvest();
        Harvest.getInstance().setConfiguration(new HarvestConfiguration().parseHarvestConfigFromResult(new JSONObject().put("", true)));
        long start = System.currentTimeMillis();
        // The main thread stays in this method while the agent samples its stack.
        Thread.sleep(1200);
        // The ANR is built from the start time taken before the sleep. The marker is this test
        // method's own name, so the upload has to contain the sampled main-thread stack.
        AnrReporter.getInstance().reportAnr(new AnrDataBuilder(start).build(new AnrInfoCollector()));
        harvest();
        assertTrue(uploaded("blockedMainThreadIsReportedAsAnr"));
    }

    @Test
    public void userActionIsUploaded() {
        harvest();
        ActionRegistry.startAction("buyClicked");
        ActionRegistry.endAction("buyClicked");
        harvest();
        assertTrue(uploaded("buyClicked"));
    }

    @Test
    public void repeatedTapsOnOneSpotAreUploaded() throws Exception {
        harvest();
        GestureListener listener = new GestureListener(new GestureTracker());
        // Three downs at the same coordinates, 100 ms apart, each stamped with the current uptime.
        for (int i = 0; i < 3; i++) {
            long now = android.os.SystemClock.uptimeMillis();
            listener.onDown(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 123.5f, 80f, 0));
            Thread.sleep(100);
        }
        harvest();
        // The event (kind 3) with its three points; the points' fields sit under hidden (empty) keys.
        assertTrue(uploaded("[[\"\",3,{\"\":[{"));
    }

    @Test
    public void storedReportIsDroppedOnceTheCollectorTookIt() throws Exception {
        harvest();
        // The report is saved under id "17" first, so the send task has a stored entry to remove.
        CrashDataStore store = new LocalCrashDataStore(RuntimeEnvironment.getApplication(), "anr");
        store.save("17", "[\"stored-anr\"]");
        // run() is called directly, so the send finishes before the checks.
        new HarvestSendTask("[\"stored-anr\"]", store, "17", UploadConstants.DEFAULT_TARGET, SendMode.REPORT, "").run();
        assertTrue(uploaded("stored-anr"));
        // The stored entry is expected to be gone once the collector received it.
        assertTrue(store.getAll().isEmpty());
    }
}
