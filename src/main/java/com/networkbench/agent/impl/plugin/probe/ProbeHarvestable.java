/*
 * Plugin task that probes one configured URL and reports the result as JSON. The constructor reads
 * the target, the size limit, the names of response headers to report and the interval from
 * config.params. start submits a ProbeTask to the FloatButtonManager executor; the task runs an
 * HttpProbe, sets the inherited finished flag and always notifies the PluginHost. asJsonObject
 * then reads the shared result field, so it relies on the task having created it. A static
 * RateLimiter, shared by all instances, gates throttled runs.
 */
package com.networkbench.agent.impl.plugin.probe;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.RateLimiter;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import newly.JetSelf;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProbeHarvestable extends BasePluginTask {
    /**
     * Shared across every instance, so throttled probes draw on one common run budget.
     */
    private static RateLimiter rateLimiter = new RateLimiter();
    public JSONObject config2;
    private String name;
    /**
     * Passed to HttpProbe as its megabyte body limit. Defaults to 5 unless the config overrides
     * it.
     */
    private int maxRetries = 5;

    /**
     * Names of response headers whose first values are copied into extraData when serialising.
     */
    private JSONArray urlArray;
    private HttpProbe result;
    /**
     * Header name to first header value, filled by asJsonObject and emitted as a nested object.
     */
    public HashMap<String, String> extraData = new HashMap<String, String>();

    public class ProbeTask implements Runnable {
        @Override
        public void run() {
            try {
                try {
                    // The probe object is created before the network check so an offline run still
                    // has a result carrying an error message.
                    result = new HttpProbe(name, maxRetries);
                    // No connectivity counts as a finished run with an error, without any network
                    // request.
                    if (!NetworkUtils.isConnected(AgentConfig.getInstance().getContext())) {
                        result.errorMessage = JetSelf.ventrodorsal("", "");
                        finished = true;
                        AgentLog.logError(JetSelf.ventrodorsal("", ""));
                        return;
                    }
                    // An empty target leaves finished unchanged and the result fields empty; the
                    // host is still notified in finally.
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    result.probe();
                    finished = true;
                } catch (Throwable e) {
                    log.error(JetSelf.ventrodorsal("", "") + e.getMessage());
                    finished = true;
                    if(result != null) {
                        result.errorMessage = e.getMessage();
                    }
                    // An interrupted run is marked unfinished even though other failures count as
                    // finished.
                    if(e instanceof InterruptedException){
                        finished = false;
                    }
                }
            } finally {
                // When the manager reports it has stopped, finished is cleared after all other
                // outcomes, so this check takes precedence.
                if (FloatButtonManager.isStopped()) {
                    finished = false;
                }
               // Runs on every path, including the early returns, so the host always learns the
               // task ended.
               manager.onPluginDone(config.id);
            }

        }
    }

    public ProbeHarvestable(PluginHost manager, ConfigItem config) {
        super(HarvestableType.OBJECT, manager, config);
        this.parseConfig(manager.getParams());
    }

    @Override
    public boolean isApplicable() {
        return true;
    }

    @Override
    public void start() {

        // Runs asynchronously; result and finished are set on the executor's thread.
        FloatButtonManager.getInstance().execute(new ProbeTask());
    }

    @Override
    public void parseConfig(Map<String, Object> params) {
        try {
            // Values are read from the ConfigItem's params, not from the params argument.
            this.config2 = config.params;
            try {
                name = config2.optString(JetSelf.ventrodorsal("", ""));
            } catch (Throwable e) {
                finished = false;
            }
            // A missing key keeps the default of 5 megabytes.
            maxRetries = config2.optInt(JetSelf.ventrodorsal("", ""), 5);
            try {
                urlArray = config2.optJSONArray(JetSelf.ventrodorsal("", ""));
            } catch (Throwable e) {
                urlArray = null;
            }
            try {
                // Missing or failing reads leave sequence at 60.
                sequence = config2.optInt(JetSelf.ventrodorsal("", ""), 60);
            } catch (Throwable e) {
                sequence = 60;
            }

        } catch (Throwable e) {

        }

    }


    @Override
    public boolean canRun() {
        // Unthrottled tasks always run. Throttled ones run only when the shared limiter allows,
        // and each allowed run is recorded so it counts against later checks.
        if (this.throttled) {
            if (rateLimiter.isAllowed(System.currentTimeMillis())) {
                rateLimiter.record(System.currentTimeMillis());
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonArray otherUrlArray = new JsonArray();
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                String t = String.valueOf(urlArray.opt(i));
                // Only headers present in the response are copied, and only their first value;
                // every configured name is still listed.
                if (result.responseHeaders.containsKey(t)) {
                    extraData.put(t, result.responseHeaders.get(t).get(0));
                }
                otherUrlArray.add(new JsonPrimitive(t));
            }
        }
        // Fields come from the probe result, with null DNS strings written as empty strings.
        JsonObject jObj = new JsonObject();
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(this.name));
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(result.host));
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(result.resolvedIp == null ? "" : result.resolvedIp));
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(result.cname == null ? "" : result.cname));
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(result.timestamp));
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(result.pingTime));
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(result == null ? 0L : result.elapsedMillis));
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(result.contentLength));
        jObj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(result != null ? result.errorMessage : ""));
        JsonObject others = ContentTypeUtil.toJsonObject(extraData);
        jObj.add(JetSelf.ventrodorsal("", ""), others);
        JsonObject jsonObject = new JsonObject();
        // The probe fields and the header object are wrapped in one outer object under a single
        // key.
        jsonObject.add(JetSelf.ventrodorsal("", ""), jObj);
        return jsonObject;
    }
}
