/*
 * Runs a configured network probe against one host on a background task and reports the outcome as
 * JSON. The constructor reads the host, the sample count and the interval from the config params.
 * start hands a ResolveThread to TaskExecutor. That thread checks connectivity, resolves the host,
 * looks up the DNS server and runs TraceRoute with a listener that stores the DnsResult and sets
 * finished. asJsonObject then reads that stored result, rewrites status from the records and nests
 * everything under one key. When throttled, canRun gates runs through a rate limiter that all
 * instances share.
 */
package com.networkbench.agent.impl.plugin.dns;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.util.TaskExecutor;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.logging.AgentLogger;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.LogUtil;
import com.networkbench.agent.impl.plugin.BasePlugin;
import com.networkbench.agent.impl.plugin.NetworkTypeFilter;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.RateLimiter;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import newly.StringDecoder;

import org.json.JSONObject;

public class DnsPlugin extends BasePlugin {

    /**
     * Samples per probe, clamped by parseConfig to 1..100 with 30 as the fallback, and copied into
     * the static TraceRoute.sampleCount just before each run.
     */
    private int maxCount;

    public JSONObject config3;
    public static AgentLogger LOG = AgentLogManager.getAgentLog();
    /**
     * DNS server address from getDnsServer; if it is empty, asJsonObject falls back to the first
     * record's address.
     */
    private String localIp;
    private static final int defaultCount = 30;
    /**
     * Error text for the report: onError keeps only the first message, an IOException overwrites
     * it, and asJsonObject finally replaces it based on the records.
     */
    private String status;
    public DnsResult result;
    /**
     * Static, so one rate limit is shared by every DnsPlugin instance.
     */
    private static RateLimiter limiter = new RateLimiter();

    public DnsPlugin(PluginHost callback, ConfigItem c) {
        super(HarvestableType.OBJECT, callback, c);
        LOG.info(StringDecoder.decode("", "") + c.params);
        // The filter is built from the same host params map that parseConfig reads its fallback
        // host from.
        this.filter = new NetworkTypeFilter(c.params, (String) this.callback.getParams().get(StringDecoder.decode("", "")));
        parseConfig(callback.getParams());
        status = "";
    }


    /**
     * Passed to TaskExecutor rather than started directly, so run executes on the executor's
     * thread, and every path ends in onPluginDone through the finally block.
     */
    public class ResolveThread extends Thread {

        @Override
        public void run() {
            try {
                // Without a network, status gets a fixed message and finished is true; the finally
                // block still calls onPluginDone after this return.
                if (!NetworkUtils.isNetworkAvailable(AgentConfig.getInstance().getContext())) {
                    status = StringDecoder.decode("", "");
                    finished = true;
                    LogUtil.logError(StringDecoder.decode("", ""));
                    return;
                }
                // Resolving up front makes an unknown host throw UnknownHostException, an
                // IOException, which the catch turns into status with finished set to true.
                InetAddress.getByName(host);
                LOG.info(StringDecoder.decode("", ""));
                localIp = getDnsServer(AgentConfig.getInstance().getContext());
                LOG.info(StringDecoder.decode("", "") + localIp);
                DnsResult result = new DnsResult();
                List<String> hosts = new ArrayList<>();
                hosts.add(host);
                // sampleCount is static, so it has to be set before traceRoutes begins.
                TraceRoute.sampleCount = maxCount;
                TraceRoute.traceRoutes(hosts, result, new TraceRoute.TraceListener() {
                    @Override
                    public boolean shouldStop(DnsResult result) {
                        // Returning true tells the trace to stop once the executor is stopped, and
                        // clearing finished keeps the run from counting as complete.
                        if (TaskExecutor.isStopped()) {

                            finished = false;
                            LOG.warn(StringDecoder.decode("", ""));
                            return true;

                        }
                        return false;
                    }

                    @Override
                    public void onFinished(DnsResult result) {
                        DnsPlugin.this.result = result;
                        DnsPlugin.this.finished = true;
                    }

                    @Override
                    public void onError(DnsResult result, String errorMsg) {
                        LOG.info(StringDecoder.decode("", "") + errorMsg);
                        if (TextUtils.isEmpty(status)) {
                            status = errorMsg;
                        }
                    }
                });

            } catch (Exception e) {
                // Only interruption and I/O failures change finished; any other exception is just
                // logged and leaves finished as it was.
                if (e instanceof InterruptedException) {
                    finished = false;
                }

                if (e instanceof IOException) {

                    status = e.getMessage();
                    finished = true;
                    LOG.warn(StringDecoder.decode("", "") + status + StringDecoder.decode("", "") + finished);
                }
                LOG.warn(StringDecoder.decode("", "") + e);
            } finally {
                // Checked again after the trace, so a stop overrides a true finished already set
                // by onFinished.
                if (TaskExecutor.isStopped()) {

                    finished = false;
                    LOG.warn(StringDecoder.decode("", ""));
                }
                callback.onPluginDone(config.id);
            }
        }

    }

    // The result of the check is not used.
    public void checkEmpty(String s) {
        TextUtils.isEmpty(s);
    }

    @Override
    public JsonObject asJsonObject() {
        // Only the first DnsHostResult is reported, and besides building JSON this method rewrites
        // status and may fill localIp, so calling it changes state.
        JsonObject element = new JsonObject();

        element.add(StringDecoder.decode("", ""), new JsonPrimitive(host == null ? "" : host));

        if (result != null && result.items.size() > 0) {
            String resolveAddress = result.items.get(0).host;
            element.add(StringDecoder.decode("", ""), new JsonPrimitive(resolveAddress == null ? "" : resolveAddress));
            if (TextUtils.isEmpty(localIp) && result.items.get(0).records != null && result.items.get(0).records.size() > 0)
                localIp = result.items.get(0).records.get(0).address;

            element.add(StringDecoder.decode("", ""), new JsonPrimitive(localIp == null ? "" : localIp));
            JsonArray jsonArray = new JsonArray();
            String lastAddress = "";
            // Each record becomes one array, and lastAddress ends as the final record's address,
            // which the check below compares with the first item's host.
            for (DnsResult.DnsRecord record : result.items.get(0).records) {
                jsonArray.add(record.toJsonArray());
                lastAddress = record.address;
            }
            element.add(StringDecoder.decode("", ""), jsonArray);

            // The status is cleared only when the last hop is the target host.
            if (!TextUtils.isEmpty(lastAddress) && lastAddress.equals(resolveAddress)) {
                status = "";
            } else {
                // Any other ending, including an empty record list, replaces an earlier error with
                // one fixed message.
                status = StringDecoder.decode("", "");
            }
        } else {
            // With no result the same keys are still written, holding empty values, so the report
            // keeps one shape.
            element.add(StringDecoder.decode("", ""), new JsonPrimitive(""));
            element.add(StringDecoder.decode("", ""), new JsonPrimitive(localIp != null ? localIp : ""));
            element.add(StringDecoder.decode("", ""), new JsonArray());
        }

        element.add(StringDecoder.decode("", ""), new JsonPrimitive(sanitize(status)));

        JsonObject spanObject = new JsonObject();
        // The fields are nested under a single key of an outer object.
        spanObject.add(StringDecoder.decode("", ""), element);
        return spanObject;
    }

    @Override
    public void parseConfig(Map<String, Object> task) {
        // Values come from config.params, not from task, which only supplies the fallback host;
        // with null params every field keeps its prior value.
        JSONObject typedPingConfig = config.params;
        if (typedPingConfig == null)
            return;

        try {
            config3 = typedPingConfig;
            host = config3.optString(StringDecoder.decode("", ""), "");
        } catch (Throwable ping) {
            host = "";
        }

        try {
            maxCount = config3.optInt(StringDecoder.decode("", ""), defaultCount);
            // Example: 0 or a negative count becomes 30, 250 becomes 100, and 50 stays 50.
            if (maxCount <= 0)
                maxCount = defaultCount;
            if (maxCount > 100)
                maxCount = 100;
        } catch (Throwable e) {
            maxCount = defaultCount;
        }

        try {
            sequence = config3.optInt(StringDecoder.decode("", ""), 60);
        } catch (Throwable e) {
            sequence = 60;
        }

        // When host matches one fixed value, it is replaced by the value stored under a key in the
        // host params map, which may be null.
        if (host.equals(StringDecoder.decode("", ""))) {
            host = (String) task.get(StringDecoder.decode("", ""));
        }
    }

    @Override
    public void start() {
        // Returns at once; the outcome arrives later through result, finished and onPluginDone.
        TaskExecutor.getInstance().execute(new ResolveThread());
    }

    @Override
    public boolean canRun() {
        // When throttled, an allowed check records the current time, which uses up the slot for
        // every instance; unthrottled runs skip the limiter and are not recorded.
        if (throttled) {
            if (limiter.isAllowed(System.currentTimeMillis())) {
                limiter.recordRun(System.currentTimeMillis());
                return true;
            }
            return false;
        }

        return true;
    }

    /**
     * Matching is case-insensitive on substrings: each of two groups of markers maps status to its
     * own fixed message, anything else passes through unchanged, and null becomes an empty string.
     */
    public static String sanitize(String status) {
        if (status != null) {
            if (status.toLowerCase().contains(StringDecoder.decode("", "")) ||
                    status.toLowerCase().contains(StringDecoder.decode("", ""))) {
                return StringDecoder.decode("", "");
            }

            if (status.toLowerCase().contains(StringDecoder.decode("", "")) ||
                    status.toLowerCase().contains(StringDecoder.decode("", ""))) {
                return StringDecoder.decode("", "");
            }

            status.equals(StringDecoder.decode("", ""));
            return status;
        } else {
            return "";
        }
    }


}
