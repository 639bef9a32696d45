/*
 * Keeps, as one shared instance, the server-delivered agent configuration and a clock aligned to
 * server time. updateConfig replaces the backing map, copies chosen entries into public fields and
 * AgentConfig, and, when config data is present, calls getAgentSettings to build and register
 * AgentSettings. setServerTime resets the base time that getCurrentTime extends with elapsed
 * nanoTime.
 */
package com.networkbench.agent.impl.harvest.request;

import android.text.TextUtils;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentSettings;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import java.util.HashMap;
import java.util.Map;

import newly.JetSelf;

public class HarvestConfig {

    private final Logger2 log = LoggerFactory.getLogger();
    private static final HarvestConfig instance = new HarvestConfig();
    public String appId = "";
    public String agentKey = "";
    public boolean enabled = true;
    public String serverUrl = "";
    public String deviceId = "";
    private String configData = "";
    private boolean enabledFlag = false;
    private Map<String, Object> configMap = new HashMap<String, Object>();

    private long startTimeMillis = System.currentTimeMillis();
    private long startNanos = System.nanoTime();

    private HarvestConfig() {
    }

    public static HarvestConfig getInstance() {
        return instance;
    }

    private AgentSettings settings;

    private Object getValue(String key) {
        if (configMap.containsKey(key)) {
            return configMap.get(key);
        }
        return null;
    }

    // Base time plus the nanoTime elapsed since it was set
    public long getCurrentTime() {
        // Example: a base of 1,000,000 ms with 2,500,000,000 ns elapsed gives 1,002,500; nanoTime
        // keeps device clock changes out of the result.
        return startTimeMillis + (System.nanoTime() - startNanos) / 1000000L;
    }

    /**
     * Rebuilds settings on every call; returns null without config data, and the last built
     * settings if construction throws.
     */
    public AgentSettings getAgentSettings() {
        try {
            if (TextUtils.isEmpty(configData)) {
                return null;
            }

            settings = new AgentSettings(configData);

            AgentConfig.getInstance().setAgentSettings(settings);

        } catch (Throwable e) {
            AgentConfig.log.debug(JetSelf.ventrodorsal("", ""), e);
        }

        return settings;

    }

    private String getString(String key) {
        Object obj = getValue(key);
        if (obj != null) {
            return obj.toString();
        }
        return "";
    }

    /**
     * On a parse failure both base values stay as they were, because startNanos is reset only
     * after parsing succeeds.
     */
    public void setServerTime(String timeStr) {
        try {
            startTimeMillis = ContentTypeUtil.parseTime(timeStr);
            startNanos = System.nanoTime();
        } catch (Throwable e) {
            log.error(JetSelf.ventrodorsal("", "") + timeStr + JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    public void updateConfig(Map<String, Object> map) {

        // Replaces rather than merges: keys missing from this reply read as empty strings or 0.0.
        configMap = map;

        agentKey = getString(JetSelf.ventrodorsal("", ""));
        appId = getString(JetSelf.ventrodorsal("", ""));
        serverUrl = getString(JetSelf.ventrodorsal("", ""));
        deviceId = getString(JetSelf.ventrodorsal("", ""));

        if (AgentConfig.getInstance().checkDeviceId && TextUtils.isEmpty(deviceId)) {
            log.info(JetSelf.ventrodorsal("", ""));
        }

        // A missing key reads as 0.0 and disables; any other number, e.g. 2.0, enables.
        enabled = (getDouble(JetSelf.ventrodorsal("", ""))) != 0;

        try {
            configData = getString(JetSelf.ventrodorsal("", ""));
        } catch (Throwable throwable) {

        }
        // Unlike enabled, this is true only for exactly 1.0.
        enabledFlag = (getDouble(JetSelf.ventrodorsal("", ""))) == 1;

        AgentConfig.getInstance().enabledFlag = enabledFlag;

        AgentConfig.getInstance().setConfigData(configData);

        if (TextUtils.isEmpty(configData)) {
            return;
        }

        getAgentSettings();

    }

    /**
     * A non-numeric value makes the cast throw; it is logged and treated as 0.0, like a missing
     * key.
     */
    private Double getDouble(String key) {
        try {
            Object obj = (getValue(key));
            if (obj != null) {
                return (Double) obj;
            }
            return 0.0;
        } catch (Throwable throwable) {
            log.debug(JetSelf.ventrodorsal("", ""), throwable);
        }
        return 0.0;
    }
}
