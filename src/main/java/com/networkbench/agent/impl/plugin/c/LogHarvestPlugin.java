/*
 * Task plugin that asks the log trace wrapper to upload logs for a time range taken from its
 * configuration. The constructor parses config.params for the start time, end time and send
 * condition, and keeps the configuration id as the payload. It decides once, from connectivity at
 * that moment, whether sending is enabled. start hands a LogSendTask to the shared executor; the
 * task sends only if sending is enabled and a trace wrapper exists, records the outcome in
 * finished, and reports the id to the host on every path. canRun returns false and asJsonObject
 * returns an empty object.
 */
package com.networkbench.agent.impl.plugin.c;

import com.networkbench.agent.impl.NBSLogger;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.util.AgentLog;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.networkbench.agent.impl.util.TaskExecutor;
import com.networkbench.agent.impl.logging.StringUtils;
import com.google.gson.JsonObject;

import java.util.Map;

import decoder.StringDecoder;

import org.json.JSONObject;

/**
 * LogHarvestPlugin 日志taskPlugin
 */
public class LogHarvestPlugin extends BasePluginTask {
    private static final String TAG = StringDecoder.decode("", "");
    private boolean sendEnabled = false;
    private long startTime;
    private long endTime;
    private JSONObject json = new JSONObject();
    private String payload = "";

    public LogHarvestPlugin(PluginHost config, ConfigItem item) {
        super(HarvestableType.OBJECT, config, item);
        Map<String, Object> configParams = config.getParams();
        parseConfig(configParams);
    }

    /**
     * These static accessors are what the inner LogSendTask uses to read the outer instance's
     * fields through LogHarvestPlugin.this.
     */
    public static boolean isEnabled(LogHarvestPlugin task) {
        return task.sendEnabled;
    }

    public static long getStartTime(LogHarvestPlugin task) {
        return task.startTime;
    }

    public static long getEndTime(LogHarvestPlugin task) {
        return task.endTime;
    }

    public static String getPayload(LogHarvestPlugin task) {
        return task.payload;
    }

    public static PluginHost getConfig(LogHarvestPlugin task) {
        return task.manager;
    }

    public static Logger2 getLogger() {
        return log;
    }

    @Override
    public boolean canRun() {
        return false;
    }

    @Override
    public JsonObject asJsonObject() {
        return new JsonObject();
    }

    @Override
    public void parseConfig(Map<String, Object> configData) {
        try {
            // Fields are assigned in order, so if a getLong or getInt throws partway, earlier
            // fields keep their new values while payload stays empty and sendEnabled stays false.
            json = config.params;
            AgentLog.log(TAG, StringDecoder.decode("", "") + json + StringDecoder.decode("", "") + config.id);
            startTime = json.getLong(StringDecoder.decode("", ""));
            endTime = json.getLong(StringDecoder.decode("", ""));
            int when = json.getInt(StringDecoder.decode("", ""));
            payload = config.id;
            sendEnabled = shouldSend(when);
        } catch (Throwable e) {
            finished = false;
            AgentLog.log(TAG, StringDecoder.decode("", ""), e);
        }
    }

    // when: 0 only with network, 1 only without network, 2 either way
    private boolean shouldSend(int when) {
        // An empty payload disables sending regardless of connectivity.
        if (StringUtils.isEmpty(payload)) {
            AgentLog.e(TAG, StringDecoder.decode("", ""));
            return false;
        }
        boolean hasNetwork = NetworkUtils.isConnected(AgentConfig.getInstance().getContext());
        // Example traces: when 2 with network returns true here, and without network it falls
        // through to return true below. when 1 with network returns false. Any value other than 0,
        // 1 or 2 returns false.
        if ((when == 0 || when == 2) && hasNetwork) {
            return true;
        }
        if (when == 1 || when == 2) {
            return !hasNetwork;
        }
        return false;
    }

    @Override
    public void start() {
        try {
            // Sending runs on the executor thread; if submitting fails, the failure is only logged
            // and the host is not notified from here.
            TaskExecutor.getInstance().execute(new LogSendTask());
        } catch (Throwable t) {
            AgentLog.log(TAG, StringDecoder.decode("", ""), t);
        }
    }

    public class LogSendTask implements Runnable {
        @Override
        public void run() {
            try {
                // Early returns still pass through the finally block, so the host is notified even
                // when nothing is sent.
                if (!isEnabled(LogHarvestPlugin.this)) {
                    AgentLog.log(StringDecoder.decode("", ""), StringDecoder.decode("",
                            ""));
                    return;
                }
                AgentLog.log(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getStartTime(LogHarvestPlugin.this) + StringDecoder.decode("", "") + getEndTime(LogHarvestPlugin.this) + StringDecoder.decode("", "") + getPayload(LogHarvestPlugin.this));
                if (NBSLogger.getLogTraceWrapper() == null) {
                    AgentLog.e(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    return;
                }
                NBSLogger.getLogTraceWrapper().sendLogs(getStartTime(LogHarvestPlugin.this), getEndTime(LogHarvestPlugin.this), getPayload(LogHarvestPlugin.this));
            } catch (Throwable e) {
                // An interrupt leaves finished false, while any other failure marks the task
                // finished.
                if (e instanceof InterruptedException) {
                    finished = false;
                    return;
                }
                finished = true;
                LogHarvestPlugin.getLogger().e(StringDecoder.decode("",
                        "") + e.getMessage());
            } finally {
                // While the float button manager is active, finished is forced to false,
                // overriding whatever the try or catch set.
                if (FloatButtonManager.isActive()) {
                    finished = false;
                }
                // This runs on every path through run, so the host always receives this
                // configuration id once the task ends.
                getConfig(LogHarvestPlugin.this).onPluginDone(config.id);
            }
        }
    }
}
