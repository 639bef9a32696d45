package com.networkbench.agent.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import com.base.act.ComWelcomeActivity;
import com.networkbench.agent.impl.crash.cache.ErrorEventQueue;
import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.DnsLookupTask;
import com.networkbench.agent.impl.plugin.PluginConfig;
import com.networkbench.agent.impl.plugin.action.NoOpPlugin;
import com.networkbench.agent.impl.plugin.action.PluginJsonBuilder;
import com.networkbench.agent.impl.plugin.ping.PingPlugin;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.collector.Collector;

import dramatically.except.BulletinListActivity;

import highly.ServerConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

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
 * The agent as the app starts it: agreeing on the launcher starts the SDKs, and the agent uploads to the
 * collector that the app's host setting (string tingyun_host_prd/uat) names on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAgentTest {

    private Collector collector;
    private MockWebServer server;

    @Before
    public void startApp() throws Exception {
        collector = new Collector(8090);
        server = new MockWebServer();
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        Robolectric.buildActivity(ComWelcomeActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopApp() throws Exception {
        NBSAgent.stop();
        collector.stop();
        server.shutdown();
    }

    private boolean uploaded(String text) {
        for (Collector.Upload upload : collector.uploads()) {
            if (upload.body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private void harvestUntilUploaded(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !uploaded(text); i++) {
            Harvest.getInstance().getHarvester().harvest();
            Thread.sleep(50);
        }
    }

    @Test
    public void startAsksTheCollectorForItsConfiguration() {
        Harvest.getInstance().getHarvester().harvest();
        assertTrue(Harvest.getInstance().getHarvester().isConnect());
        assertEquals("GET", collector.received.get(0).method);
    }

    @Test
    public void requestOfTheAppToTheLocalServerIsUploaded() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":[]}"));
        highly.SilentGate.hematoma = null;
        Robolectric.buildActivity(BulletinListActivity.class).setup();
        String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
        // The URL is split at a hidden (empty) separator: the address stays in the parameters.
        harvestUntilUploaded("\"POST\",200");
        assertTrue(uploaded("\"POST\",200"));
        assertTrue(uploaded(server.url(path).toString().substring(1)));
    }

    @Test
    public void errorTheAppReportsIsUploaded() throws Exception {
        // As the app's scheduler start reports a failure: its message, the exception and its flags.
        Exception ex = new IllegalStateException("no worker");
        Map<String, Object> customParam = new HashMap<>();
        customParam.put("", true);
        customParam.put("", false);
        NBSAppAgent.reportError(ex.getMessage(), ex, customParam);
        // The event's fields go under hidden (empty) keys: what stands is the last one, the session it belongs to.
        harvestUntilUploaded(AgentConfig.getInstance().getSessionId());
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
    public void pingAndDnsProbesOfThisMachineAreUploaded() throws Exception {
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
        for (BasePluginTask task : new BasePluginTask[]{ping, dns}) {
            Harvest.getInstance().getHarvestData().getPluginData().add(PluginJsonBuilder.buildJson(task));
        }
        Harvest.getInstance().getHarvester().harvest();
        assertTrue(uploaded(PluginJsonBuilder.buildJson(dns).toString())); // the agent's own timer may upload too
    }
}
