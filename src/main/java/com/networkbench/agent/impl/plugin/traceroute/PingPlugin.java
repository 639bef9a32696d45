/*
 * Runs a ping test against a configured host on a background executor and turns the result into a
 * JSON report. The constructor reads limits and the target host through parseConfig. start hands a
 * PingTask to FloatButtonManager. The task fills the pinger, localIp, errorMessage and address
 * fields, and asJsonObject reads them back later. Each metric getter falls back to zero when the
 * pinger is missing or its value will not parse. Every path through the task ends by calling
 * onPluginDone on the host with this plugin's config id.
 */
package com.networkbench.agent.impl.plugin.traceroute;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.NetworkTypeFilter;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.RateLimiter;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import newly.JetSelf;

import org.json.JSONObject;

public class PingPlugin extends BasePluginTask {
    /**
     * Holds the ping state. The task fills it and asJsonObject reads it later, so the report shows
     * whatever the last run left behind.
     */
    private TraceResult pinger;
    private static final int DEFAULT_COUNT = 3;
    private String localIp = "";
    private String errorMessage;
    private String address = "";
    private int packetSize = 56;
    private int pingCount = 3;
    /**
     * Static, so one run-time limit is shared by every PingPlugin instance rather than kept per
     * plugin.
     */
    private static RateLimiter rateLimiter = new RateLimiter();
    public JSONObject config4;

    public PingPlugin(PluginHost manager, ConfigItem config) {
        super(HarvestableType.OBJECT, manager, config);
        AgentLog.logError(JetSelf.ventrodorsal("", ""));
        pinger = new TraceResult();
        // The network-type filter is built from this plugin's params together with one string
        // taken from the host's shared params.
        this.filter = new NetworkTypeFilter(config.params, (String) manager.getParams().get(JetSelf.ventrodorsal("", "")));
        // parseConfig needs config.params from the super call and the host params map for its
        // fallback host, so it runs last.
        parseConfig(manager.getParams());
    }

    /**
     * Returns "" for null and otherwise may swap the message for one of two fixed replacements,
     * matched case-insensitively on substrings. Any other text is returned unchanged.
     */
    public static String sanitizeMessage(String s) {
        if (s == null)
            return "";

        if (s.toLowerCase().contains(JetSelf.ventrodorsal("", "")) || (s.toLowerCase().contains(JetSelf.ventrodorsal("", "")))) {
            s = JetSelf.ventrodorsal("", "");
        } else if (s.toLowerCase().contains(JetSelf.ventrodorsal("", ""))) {
            s = JetSelf.ventrodorsal("", "");
        } else {
            s.equals(JetSelf.ventrodorsal("", ""));
        }
        return s;
    }

    //detail data
    @Override
    public JsonObject asJsonObject() {
        JsonObject data = new JsonObject();

        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(host == null ? "" : host));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(address == null ? "" : address));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(this.localIp == null ? "" : localIp));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(getReceivedCount()));
        // The loss count is sent minus received. For example, 3 sent and 2 received reports 1.
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive((getSentCount() - getReceivedCount())));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(getStdDevRtt()));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(getAvgRtt()));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(getMinRtt()));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(getMaxRtt()));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(getLossRate()));
        data.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(sanitizeMessage(this.errorMessage)));
        data.add(JetSelf.ventrodorsal("", ""), collectResults());

        // The detail object is wrapped one level deep under a single key before it is returned.
        JsonObject pa = new JsonObject();
        pa.add(JetSelf.ventrodorsal("", ""), data);

        return pa;
    }


    /**
     * Hop data serialised by the pinger. Any failure is logged and yields an empty array, so the
     * report always has an array here.
     */
    private JsonArray collectResults() {
        try {
            if (pinger != null) {
                return pinger.getHopsAsJson();
            }
        } catch (Throwable e) {
            log.error(JetSelf.ventrodorsal("", "") + e.getMessage());
        }

        return new JsonArray();
    }


    /**
     * Reads a count from the pinger. It returns 0 when the pinger is null or the call throws.
     */
    private int getReceivedCount() {
        try {
            if (pinger != null) {
                return pinger.getSentCount();
            }
        } catch (Throwable e) {
        }

        return 0;
    }


    private int getSentCount() {
        try {
            if (pinger != null) {
                return pinger.getHopCount();
            }
        } catch (Throwable e) {
        }

        return 0;
    }


    /**
     * The pinger exposes its values as strings. This getter and the RTT getters below parse them
     * with Float.valueOf, so a null or non-numeric string falls to the catch and yields 0.
     */
    private float getMinRtt() {
        try {
            if (pinger != null) {
                return Float.valueOf(pinger.getLastIp());
            }
        } catch (Throwable e) {
        }

        return 0;
    }


    private float getMaxRtt() {
        try {
            if (pinger != null) {
                return Float.valueOf(pinger.getLastRttStats());
            }
        } catch (Throwable e) {
        }

        return 0;
    }


    private float getAvgRtt() {
        try {
            if (pinger != null) {
                return Float.valueOf(pinger.getLastHost());
            }
        } catch (Throwable e) {
        }

        return 0;
    }


    private double getLossRate() {
        try {
            if (pinger != null) {
                String loss = pinger.getAverageRtt();
                // A null or empty value is replaced with a fixed fallback string before parsing.
                if (loss == null || loss.equals("")) {
                    loss = JetSelf.ventrodorsal("", "");
                }
                // Rounds to three decimals. For example, 0.33333 * 1000 = 333.33, which rounds to
                // 333 and then divides to 0.333.
                double loss_d = Math.round(Double.valueOf(loss) * 1000) / 1000.0;
                return loss_d;
            }
        } catch (Throwable e) {
        }

        return 0.0;
    }


    private float getStdDevRtt() {
        try {
            if (pinger != null) {
                return Float.valueOf(pinger.getTotalRtt());
            }
        } catch (Throwable e) {
        }

        return 0;
    }

    /**
     * When throttled is off the plugin may always run. Otherwise the shared limiter decides, and a
     * permitted run is recorded at once so the next check sees it.
     */
    @Override
    public boolean canRun() {
        if (throttled) {
            if (rateLimiter.isAllowed(System.currentTimeMillis())) {
                rateLimiter.markRun(System.currentTimeMillis());
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns immediately; the ping itself runs on FloatButtonManager's executor.
     */
    @Override
    public void start() {
        FloatButtonManager.getInstance().execute(new PingTask());
    }

    /**
     * With no params the method returns early and leaves host, pingCount, packetSize and sequence
     * at their current values.
     */
    @Override
    public void parseConfig(Map<String, Object> host_backup) {
        log.info(JetSelf.ventrodorsal("", "") + config.params);
        if (config.params == null) {
            return;
        }

        try {
            this.config4 = config.params;

            this.host = config4.optString(JetSelf.ventrodorsal("", ""), "");
        } catch (Throwable e) {
            this.host = "";
        }

        try {
            this.pingCount = config4.optInt(JetSelf.ventrodorsal("", ""), 3);
            // pingCount is kept within 1..100. Values above 100 are capped, and zero or negative
            // values reset to the default 3 rather than to 1.
            if (pingCount > 100) {
                pingCount = 100;
            }
            if (pingCount <= 0) {
                pingCount = 3;
            }
        } catch (Throwable e) {
            this.pingCount = 3;
        }
        try {
            this.packetSize = config4.optInt(JetSelf.ventrodorsal("", ""), 56);
            // packetSize is kept within 16..65507. Values too small reset to 56, and values too
            // large are capped at 65507, the largest IPv4 UDP payload.
            if (packetSize < 16) {
                packetSize = 56;
            }
            if (packetSize > 65507) {
                packetSize = 65507;
            }
        } catch (Throwable e) {
            this.packetSize = 56;
        }

        try {
            this.sequence = config4.optInt(JetSelf.ventrodorsal("", ""), 60);
        } catch (Throwable e) {
            this.sequence = 60;
        }

        // When the configured host equals a fixed marker string, the host is taken from the host
        // params map instead and may become null there.
        if (host.equals(JetSelf.ventrodorsal("", ""))) {
            host = (String) host_backup.get(JetSelf.ventrodorsal("", ""));
        }
    }

    /**
     * Runs one ping session and sets finished and errorMessage for the report. Each exit path
     * clears finished when FloatButtonManager is active and then calls onPluginDone exactly once.
     */
    public class PingTask implements Runnable {

        @Override
        public void run() {

            try {
                AgentLog.print(JetSelf.ventrodorsal("", ""));
                // With no network the ping is skipped. The run is marked finished with an error
                // message, and the host is still told the plugin is done.
                if (!NetworkUtils.isNetworkAvailable(AgentConfig.getInstance().getContext())) {
                    errorMessage = JetSelf.ventrodorsal("", "");
                    finished = true;
                    AgentLog.logError(JetSelf.ventrodorsal("", ""));
                    // the task still has to report completion to the host
                    if (FloatButtonManager.isActive()) {
                        finished = false;
                        getCheckLogger().error(JetSelf.ventrodorsal("", ""));
                    }
                    AgentLog.print(JetSelf.ventrodorsal("", ""));
                    getPluginConfig().onPluginDone(config.id);
                    return;
                }

                // Resolves the host before anything else. An unresolvable name throws an
                // IOException subtype, which the catch below records as the error message.
                InetAddress.getByName(host);

                getStartLogger().info(JetSelf.ventrodorsal("", ""));
                localIp = resolveLocalIp(AgentConfig.getInstance().getContext());
                getResultLogger().info(JetSelf.ventrodorsal("", "") + getLocalIp());

                if (host != null && !host.equals("")) {
                    Map<String, String> map = new HashMap<>();
                    map.put(JetSelf.ventrodorsal("", ""), "" + getPingCount());
                    map.put(JetSelf.ventrodorsal("", ""), "" + getPacketSize());
                    // The options map carries the count and packet size, and the count is also
                    // passed directly.
                    getPinger().ping(host, map, getPingCount());

                    // Error and address are copied off the pinger so asJsonObject can report them
                    // after the run.
                    errorMessage = getPinger().getError();
                    address = getPinger().getAddress();

                    getEndLogger().info(JetSelf.ventrodorsal("", "") + getErrorMessage());

                    finished = true;
                } else {
                    // An empty host skips the ping and leaves the run unfinished, without an error
                    // message.
                    finished = false;
                }

            } catch (Throwable e) {
                try {
                    // An interrupt leaves the run unfinished. An IOException counts as finished,
                    // with its message kept as the error.
                    if (e instanceof InterruptedException) {
                        finished = false;
                    }

                    if ((e instanceof IOException)) {
                        errorMessage = e.getMessage();

                        finished = true;

                        getNetErrorLogger().error(JetSelf.ventrodorsal("", "") + getErrorMessage() + JetSelf.ventrodorsal("", "") + finished);
                    }
                    getErrorLogger().error(JetSelf.ventrodorsal("", "") + e);
                } catch (Throwable e2) {
                    // If handling the first failure throws, the host is still notified before the
                    // second error is rethrown.
                    if (FloatButtonManager.isActive()) {
                        finished = false;
                        getCheckLogger().error(JetSelf.ventrodorsal("", ""));
                    }
                    AgentLog.print(JetSelf.ventrodorsal("", ""));
                    getPluginConfig().onPluginDone(config.id);
                    throw e2;
                }

                // This is the normal exit after a caught failure. It uses the same completion
                // steps as the success path below.
                if (FloatButtonManager.isActive()) {
                    finished = false;
                    getCheckLogger().error(JetSelf.ventrodorsal("", ""));
                }
                AgentLog.print(JetSelf.ventrodorsal("", ""));
                getPluginConfig().onPluginDone(config.id);
                return;
            }

            if (FloatButtonManager.isActive()) {
                finished = false;
                log.error(JetSelf.ventrodorsal("", ""));
            }
            AgentLog.print(JetSelf.ventrodorsal("", ""));
            getPluginConfig().onPluginDone(config.id);

        }
    }

    /**
     * The logger getters below all return the same base log, so each stage writes to one logger.
     */
    private TraceResult getPinger() {
        return pinger;
    }

    private PluginHost getPluginConfig() {
        return manager;
    }

    private String getLocalIp() {
        return localIp;
    }

    private int getPingCount() {
        return pingCount;
    }

    private String getErrorMessage() {
        return this.errorMessage;
    }

    private int getPacketSize() {
        return packetSize;
    }

    private Logger2 getStartLogger() {
        return log;
    }

    private Logger2 getResultLogger() {
        return log;
    }

    private Logger2 getEndLogger() {
        return log;
    }

    private Logger2 getNetErrorLogger() {
        return log;
    }

    private Logger2 getErrorLogger() {
        return log;
    }

    private Logger2 getCheckLogger() {
        return log;
    }

}
