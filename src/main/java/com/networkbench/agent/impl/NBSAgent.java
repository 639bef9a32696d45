/*
 * Starts and stops the monitoring agent under a class lock. start stores key, host and session in
 * AgentConfig, then brings up event dispatch, harvesting, app state and ANR monitoring; stop tears
 * them down. It also hands out shared device and application descriptions and fixed version
 * strings.
 */
package com.networkbench.agent.impl;

import android.content.Context;

import com.networkbench.agent.impl.anr.AnrMonitor;
import com.networkbench.agent.impl.anr.IdleMonitor;
import com.networkbench.agent.impl.anr.TaskScheduler;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.dispatch.EventManager;
import com.networkbench.agent.impl.harvest.DeviceData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NBSAndroidAgentImpl;

/**
 * Starts and stops the agent's parts: event dispatch, and the harvest that talks to the collector.
 */
public class NBSAgent {

    /**
     * Every version and build-id getter returns this one value.
     */
    private static final String VERSION = "1";
    /**
     * Volatile so that getImpl, which takes no lock, sees what start and stop write.
     */
    private static volatile NBSAndroidAgentImpl impl;
    private static AnrMonitor anrMonitor;
    /**
     * getDeviceInformation and getDeviceData both return this one instance.
     */
    private static final DeviceData deviceData = new DeviceData();
    // The application as an array: package, version name, version code.
    public static class ApplicationData extends HarvestableArray {
        public String getAppVersion() {
            Context context = AgentConfig.getInstance().getContext();
            // Without a context the version is "", otherwise the version stored in the config.
            return context == null ? "" : AgentConfig.getInstance().getAppVersion();
        }

        @Override
        public JsonArray asJsonArray() {
            // Built as [package, versionName, versionCode]; if the lookup fails, including with no
            // context, the name stays "" and the code stays 0. A null versionName becomes "null"
            // through String.valueOf.
            JsonArray a = new JsonArray();
            Context context = AgentConfig.getInstance().getContext();
            String name = "";
            long code = 0;
            try {
                android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                name = String.valueOf(info.versionName);
                code = info.versionCode;
            } catch (Exception e) {
                // not known
            }
            a.add(new JsonPrimitive(context == null ? "" : context.getPackageName()));
            a.add(new JsonPrimitive(name));
            a.add(new JsonPrimitive(code));
            return a;
        }
    }

    private static final ApplicationData applicationData = new ApplicationData();

    public static synchronized void start(Context context, String licenseKey, String host, int startOption) {
        AgentConfig config = AgentConfig.getInstance();
        // The application context is preferred, so the config does not keep the passed activity; a
        // null key or host becomes "".
        config.setContext(context.getApplicationContext() == null ? context : context.getApplicationContext());
        config.setAppKey(licenseKey == null ? "" : licenseKey);
        config.setStartOption(startOption);
        config.serverHost = host == null ? "" : host;
        // Session and launch time are set before the parts start, and the harvest connection reads
        // the host and key stored just above.
        config.newSession();
        config.setLaunchTime(System.currentTimeMillis());
        impl = new NBSAndroidAgentImpl(config.getContext());
        EventManager.start();
        Harvest.start(new HarvestConnection(config.serverHost, false, config.getAppKey()));
        NBSApplicationStateMonitor.getInstance();
        anrMonitor = new AnrMonitor(new TaskScheduler());
        IdleMonitor.register(anrMonitor);
    }

    public static synchronized void stop() {
        Harvest.stop();
        EventManager.stop();
        // Cleared so that a second stop skips it.
        if (anrMonitor != null) {
            anrMonitor.stop();
            anrMonitor = null;
        }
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

    public static String getSocketDataVersion() {
        return VERSION;
    }

    public static String getTaskDataVersion() {
        return VERSION;
    }

    public static DeviceData getDeviceInformation() {
        return deviceData;
    }

    public static ApplicationData getApplicationInformation() {
        return applicationData;
    }

    public static DeviceData getDeviceData() {
        return deviceData;
    }
}
