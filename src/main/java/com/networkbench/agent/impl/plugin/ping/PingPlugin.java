/*
 * Runs a network reachability probe as a plugin task. The constructor reads the target host,
 * repeat interval, packet count and port from the plugin's config, falling back to values shared
 * through the host's params. start() posts a PingTask that checks connectivity, resolves the host,
 * pings it and, for non-IP hosts, looks up DNS answers, storing the results in instance fields.
 * Whatever happens, the task reports completion to the host. asJsonObject later serializes those
 * fields, and when the task is throttled, canRun gates execution through a rate limiter shared by
 * all instances.
 */
package com.networkbench.agent.impl.plugin.ping;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.NetworkTypeFilter;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.RateLimiter;
import com.networkbench.agent.impl.plugin.ping.probe.DnsLookup;
import com.networkbench.agent.impl.plugin.ping.probe.Ping;
import com.networkbench.agent.impl.plugin.ping.probe.ProbeOptions;
import com.networkbench.agent.impl.plugin.ping.probe.dns.DnsRecord;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;

import newly.JetSelf;

import org.json.JSONObject;

public class PingPlugin extends BasePluginTask {
    private int port = 80;
    private String ipAddress;
    private String netType;
    private String dnsServer;
    /**
     * Starts empty so that serializing before any run yields an empty status value. It later holds
     * the ping message, a fixed no-network text or an I/O error message.
     */
    private String resolvedAddress = "";
    private float avgLatency;
    /**
     * Despite the name, this is filled with transmitted minus received packets.
     */
    private int sentCount;
    private int receivedCount;
    public JSONObject config5;
    private int packetCount;
    /**
     * Static, so every PingPlugin instance draws from the same allowance.
     */
    private static RateLimiter rateLimiter = new RateLimiter();
    private static final String defaultPort = JetSelf.ventrodorsal("", "");
    private static final int ENABLED_FLAG = 1;

    public PingPlugin(PluginHost manager, ConfigItem config) {
        super(HarvestableType.OBJECT, manager, config);
        // The network filter combines this plugin's params with a value the host published in its
        // shared params.
        filter = new NetworkTypeFilter(config.params, (String) this.manager.getParams().get(JetSelf.ventrodorsal("", "")));
        parseConfig(manager.getParams());
    }

    @Override
    public void parseConfig(Map<String, Object> managerParams) {
        JSONObject parseConfig = config.params;
        // With no params, every field keeps its default, for example port 80 and an unset host.
        if (parseConfig == null) {
            return;
        }
        try {
            config5 = parseConfig;
            // Each read has its own fallback, so a failure on one key does not reset the others;
            // the defaults are 60 for sequence and 1 for packet count.
            host = config5.optString(JetSelf.ventrodorsal("", ""), "");
        } catch (Throwable e) {
            host = "";
        }
        try {
            sequence = config5.optInt(JetSelf.ventrodorsal("", ""), 60);
        } catch (Throwable e) {
            sequence = 60;
        }
        try {
            packetCount = config5.optInt(JetSelf.ventrodorsal("", ""), 1);
        } catch (Throwable e) {
            packetCount = 1;
        }

        // A marker host value means the target comes from the host's shared params instead of this
        // config.
        if (host.equals(JetSelf.ventrodorsal("", ""))) {
            host = (String) managerParams.get(JetSelf.ventrodorsal("", ""));
        }
        // A marker port value likewise pulls the port from shared params. The value there must be
        // an Integer, and a missing entry keeps the current port.
        if (config5.optString(JetSelf.ventrodorsal("", "")).equals(JetSelf.ventrodorsal("", ""))) {
            Object tempPortObj = managerParams.get(JetSelf.ventrodorsal("", ""));
            if (tempPortObj != null) {
                port = (Integer) tempPortObj;
            }
        } else {
            try {
                // A non-numeric port string falls back to 80; for example, "abc" gives 80.
                port = Integer.parseInt(config5.optString(JetSelf.ventrodorsal("", ""), defaultPort));
            } catch (Throwable e) {
                port = 80;
            }
        }
    }

    /* 启动任务 */
    @Override
    public void start() {
        // The probe runs wherever the float button manager executes its posts, not on the caller's
        // thread.
        FloatButtonManager.getInstance().post(new PingTask());
    }

    public class PingTask implements Runnable {

        @Override
        public void run() {
            try {
                // Without connectivity, the run is marked finished with a fixed status and
                // returns; the finally block still notifies the host.
                if (!NetworkUtils.isNetworkAvailable(AgentConfig.getInstance().getContext())) {
                    resolvedAddress = JetSelf.ventrodorsal("", "");
                    finished = true;
                    AgentLog.logError(JetSelf.ventrodorsal("", ""));
                    return;
                }
                // An empty host skips all probing and leaves finished unchanged.
                if (!TextUtils.isEmpty(host)) {
                    // Resolves the name up front. An unresolvable host throws an IOException,
                    // which the catch block records as the status message.
                    InetAddress.getByName(host);
                    netType = resolveNetType(AgentConfig.getInstance().getContext());
                    log.debug(JetSelf.ventrodorsal("", "") + netType);

                    Ping.execute(host, port, packetCount, new ProbeOptions(), new Ping.Callback() {
                        @Override
                        public void onResult(Ping.Result pingResult) {
                            // A null result marks the run unfinished and leaves earlier values in
                            // place.
                            if (pingResult == null) {
                                finished = false;
                                return;
                            }
                            log.debug(JetSelf.ventrodorsal("", "") + pingResult.toString());
                            ipAddress = pingResult.ip;
                            // For example, 5 transmitted and 4 received stores 1 here and 4 in
                            // receivedCount.
                            sentCount = pingResult.transmitted - pingResult.received;
                            receivedCount = pingResult.received;
                            avgLatency = (float) pingResult.avgRtt;
                            resolvedAddress = pingResult.message;
                        }
                    });

                    // Literal IP addresses need no lookup, so the DNS field is cleared.
                    if (ContentTypeUtil.isIpAddress(host)) {
                        dnsServer = "";
                    } else {
                        try {
                            DnsLookup.lookup(host, new ProbeOptions(), new DnsLookup.Callback() {
                                @Override
                                public void onResult(DnsLookup.Response dnsResult) {
                                    if (dnsResult == null || dnsResult.answers == null) {
                                        finished = false;
                                        return;
                                    }
                                    // record type 5: CNAME
                                    for (DnsRecord addr : dnsResult.answers) {
                                        if (addr.type == 5) {
                                            dnsServer = addr.data;
                                        }
                                    }
                                }
                            });
                        } catch (Throwable dnsError) {
                            // A lookup failure only clears the DNS field and does not stop the run
                            // from being marked finished.
                            dnsServer = "";
                        }
                    }
                    // Set after both probes have been issued.
                    finished = true;
                }
            } catch (Throwable e) {
                // An interrupted run is left unfinished, while an I/O failure counts as finished
                // and keeps its message as the status; other errors are only logged.
                if (e instanceof InterruptedException) {
                    finished = false;
                }
                if (e instanceof IOException) {
                    resolvedAddress = e.getMessage();
                    finished = true;
                    log.error(JetSelf.ventrodorsal("", "") + resolvedAddress + JetSelf.ventrodorsal("", "") + finished);
                }
                log.debug(JetSelf.ventrodorsal("", ""), e);
            } finally {
                // While the float button manager is active, the result is never treated as
                // finished, overriding every earlier assignment.
                if (FloatButtonManager.isActive()) {
                    finished = false;
                }
                // Called on every exit path, including the early network check, so the host's
                // completion count advances once per run.
                manager.onPluginDone(config.id);
            }
        }
    }

    @Override
    public boolean canRun() {
        // Unthrottled tasks always run; throttled ones consume a slot in the shared limiter only
        // when it allows the current time.
        if (throttled) {
            if (rateLimiter.isAllowed(System.currentTimeMillis())) {
                rateLimiter.record(System.currentTimeMillis());
                return true;
            }
            return false;
        }
        return true;
    }

    private static String resolveNetType(android.content.Context context) {
        return NetworkUtils.getNetworkName(context);
    }

    public static String normalizeNetType(String value) {
        log.debug(JetSelf.ventrodorsal("", "") + value);
        // Substring checks are case-insensitive, but the pass-through check is exact. Null or
        // empty input gives an empty string, and any other unmatched text maps to a single
        // fallback label.
        if (value != null) {
            if (value.toLowerCase().contains(JetSelf.ventrodorsal("", "")) ||
                    value.toLowerCase().contains(JetSelf.ventrodorsal("", ""))) {
                return JetSelf.ventrodorsal("", "");
            }
            if (value.toLowerCase().contains(JetSelf.ventrodorsal("", "")) ||
                    value.toLowerCase().contains(JetSelf.ventrodorsal("", ""))) {
                return JetSelf.ventrodorsal("", "");
            }
            if (value.equals(JetSelf.ventrodorsal("", ""))) {
                return value;
            }
            if (!value.equals("")) {
                return JetSelf.ventrodorsal("", "");
            }
        }
        return "";
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject obj = new JsonObject();
        try {

            JsonObject ping = new JsonObject();

            ping.add(JetSelf.ventrodorsal("", ""),   new JsonPrimitive(host == null ? "" : host));
            ping.add(JetSelf.ventrodorsal("", ""),    new JsonPrimitive(String.valueOf(port)));
            ping.add(JetSelf.ventrodorsal("", ""),    new JsonPrimitive(ipAddress == null ? "" : ipAddress));
            ping.add(JetSelf.ventrodorsal("", ""),   new JsonPrimitive(netType == null ? "" : netType));
            ping.add(JetSelf.ventrodorsal("", ""),  new JsonPrimitive(dnsServer == null ? "" : dnsServer));
            ping.add(JetSelf.ventrodorsal("", ""),  new JsonPrimitive(sentCount));
            ping.add(JetSelf.ventrodorsal("", ""),    new JsonPrimitive(receivedCount));
            ping.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(avgLatency));
            // The status field is the stored message passed through normalizeNetType, not the raw
            // text.
            ping.add(JetSelf.ventrodorsal("", ""),   new JsonPrimitive(normalizeNetType(resolvedAddress)));

            // The nested object is attached last, so an exception while building it leaves the
            // returned object empty.
            obj.add(JetSelf.ventrodorsal("", ""), ping);
        } catch (Throwable e) {
            log.error(JetSelf.ventrodorsal("", "") + e.getMessage());
        }

        return obj;
    }
}
