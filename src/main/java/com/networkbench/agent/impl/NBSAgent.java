package com.networkbench.agent.impl;

import android.content.Context;

import com.networkbench.agent.impl.dispatch.EventManager;
import com.networkbench.agent.impl.harvest.DeviceData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;

/**
 * Starts and stops the agent's parts: event dispatch, and the harvest that talks to the collector.
 */
public class NBSAgent {

    private static final String VERSION = "1";
    private static volatile NBSAndroidAgentImpl impl;
    private static final DeviceData deviceData = new DeviceData();

    public static synchronized void start(Context context, String licenseKey, String host, int startOption) {
        AgentConfig config = AgentConfig.getInstance();
        config.setContext(context.getApplicationContext() == null ? context : context.getApplicationContext());
        config.setAppKey(licenseKey == null ? "" : licenseKey);
        config.setStartOption(startOption);
        config.serverHost = host == null ? "" : host;
        config.newSession();
        impl = new NBSAndroidAgentImpl(config.getContext());
        EventManager.start();
        Harvest.start(new HarvestConnection(config.serverHost, false, config.getAppKey()));
    }

    public static synchronized void stop() {
        Harvest.stop();
        EventManager.stop();
        impl = null;
    }

    public static NBSAndroidAgentImpl getImpl() {
        return impl;
    }

    public static int getStackTraceLimit() {
        return 50;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getBuildId() {
        return VERSION;
    }

    public static String getHttpDataVersion() {
        return VERSION;
    }

    public static String getTaskDataVersion() {
        return VERSION;
    }

    public static DeviceData getDeviceData() {
        return deviceData;
    }
}
