package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;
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
import com.networkbench.agent.impl.crash.cache.ErrorEventQueue;
import com.networkbench.agent.impl.data.action.ActionRegistry;
import com.networkbench.agent.impl.touch.gesture.GestureListener;
import com.networkbench.agent.impl.touch.gesture.GestureTracker;
import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.okhttp3.OkHttpClientFactory;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.DnsLookupTask;
import com.networkbench.agent.impl.plugin.PluginConfig;
import com.networkbench.agent.impl.plugin.action.NoOpPlugin;
import com.networkbench.agent.impl.plugin.action.PluginJsonBuilder;
import com.networkbench.agent.impl.plugin.ping.PingPlugin;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.collector.Collector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgentTest {

    private Collector collector;

    @Before
    public void startAgent() throws Exception {
        collector = new Collector(0);
        NBSAppAgent.setLicenseKey("key").setStartOption(16383).setRedirectHost(collector.baseUrl())
                .start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopAgent() {
        NBSAgent.stop();
        collector.stop();
    }

    private static void harvest() {
        Harvest.getInstance().getHarvester().harvest();
    }

    private boolean uploaded(String text) {
        for (Collector.Upload upload : collector.uploads()) {
            if (upload.body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startAsksTheCollectorForItsConfiguration() {
        harvest();
        assertTrue(Harvest.getInstance().getHarvester().isConnect());
        assertEquals("GET", collector.received.get(0).method);
    }

    @Test
    public void requestThroughOkHttpIsRecordedAndUploaded() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        server.start();
        OkHttpClient client = OkHttpClientFactory.createTracingClient(new OkHttpClient.Builder());
        String url = server.url("/quote?id=7").toString();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("missing", response.body().string());
        }
        // The URL is split at a hidden (empty) separator: the address stays in the parameters.
        String recorded = "\"GET\",404";
        for (int i = 0; i < 100 && !uploaded(recorded); i++) {
            Thread.sleep(100);
            harvest();
        }
        server.shutdown();
        assertTrue(uploaded(recorded));
        assertTrue(uploaded(url.substring(1)));
    }

    @Test
    public void reportedErrorIsUploaded() {
        NBSAppAgent.reportError("scheduler", new IllegalStateException("no worker"), Collections.<String, Object>singletonMap("retry", true));
        harvest();
        // The event's fields go under hidden (empty) keys: what stands is the last one, the session it belongs to.
        assertTrue(uploaded(AgentConfig.getInstance().getSessionId()));
        assertEquals(0, ErrorEventQueue.getInstance().size());
    }

    private static ConfigItem item(String id, String host) throws Exception {
        ConfigItem item = new ConfigItem();
        item.id = id;
        item.name = id;
        item.path = id;
        item.tag = id;
        item.params = new JSONObject().put("", host);
        return item;
    }

    @Test
    public void pingAndDnsProbesOfTheLocalHostAreUploaded() throws Exception {
        NoOpPlugin host = new NoOpPlugin(PluginConfig.a);
        PingPlugin ping = new PingPlugin(host, item("1", "127.0.0.1"));
        DnsLookupTask dns = new DnsLookupTask(host, item("2", "localhost"));
        host.addPlugin(ping, false);
        host.addPlugin(dns, false);
        host.start();
        for (int i = 0; i < 100 && !(ping.finished && dns.finished); i++) {
            Thread.sleep(50);
        }
        assertTrue(ping.finished);
        assertEquals("127.0.0.1", dns.ip);
        int before = collector.uploads().size();
        for (BasePluginTask task : new BasePluginTask[]{ping, dns}) {
            Harvest.getInstance().getHarvestData().getPluginData().add(PluginJsonBuilder.buildJson(task));
        }
        harvest();
        assertEquals(before + 1, collector.uploads().size());
    }

    @Test
    public void blockedMainThreadIsReportedAsAnr() throws Exception {
        harvest();
        Harvest.getInstance().setConfiguration(new HarvestConfiguration().parseHarvestConfigFromResult(new JSONObject().put("", true)));
        long start = System.currentTimeMillis();
        // The main thread stays in this method while the agent samples its stack.
        Thread.sleep(1200);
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
        CrashDataStore store = new LocalCrashDataStore(RuntimeEnvironment.getApplication(), "anr");
        store.save("17", "[\"stored-anr\"]");
        new HarvestSendTask("[\"stored-anr\"]", store, "17", UploadConstants.DEFAULT_TARGET, SendMode.REPORT, "").run();
        assertTrue(uploaded("stored-anr"));
        assertTrue(store.getAll().isEmpty());
    }
}
