/*
 * Collects per-network statistics through CellInfoCollector when cell info is enabled and reports
 * them as a JSON array wrapped in two nested objects. parseConfig, run from the constructor, pulls
 * a JSON array and an integer from the configuration item's params. start passes both to the
 * collector, marks the task finished only when at least one entry comes back, and always notifies
 * the manager. canRun spaces throttled runs with a limiter shared by every instance of this class.
 */
package com.networkbench.agent.impl.plugin.cell;

import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.RateLimiter;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import newly.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatsPlugin extends BasePluginTask {
    /**
     * Starts as an empty list, so serializing before start gives an empty array.
     */
    public List<NetworkStats> stats = new ArrayList<NetworkStats>();
    public JSONObject json;
    /**
     * Null when the configuration lacks the array, since optJSONArray returns null for a missing
     * or non-array entry.
     */
    private JSONArray statsArray;
    /**
     * 0 when the entry is missing, since optInt defaults to 0.
     */
    private int interval2;
    private static RateLimiter throttle = new RateLimiter();

    public StatsPlugin(PluginHost host, ConfigItem config) {
        super(HarvestableType.OBJECT, host, config);

        parseConfig(host.getParams());
    }

    @Override
    public void start() {
        try {
            // With cell info disabled nothing is collected and the list keeps its previous
            // contents.
            if (AgentConfig.getInstance().isCellInfoEnabled()) {
                stats = CellInfoCollector.getInstance().collect(statsArray,
                        interval2);
            }
            // finished needs a non-null, non-empty result; a collector returning zero entries
            // leaves the task unfinished.
            if (stats != null && stats.size() > 0)
                finished = true;
        } catch (Throwable e) {
            log.debugWithThrowable(StringDecoder.decode("",""), e);
        } finally {
            // Runs even after an exception, so the manager always learns this plugin is done.
            manager.onPluginDone(config.id);
        }
    }

    @Override
    public JsonObject asJsonObject() {
        JsonArray tmp = new JsonArray();
        // One array element per collected NetworkStats, in list order.
        for (NetworkStats item : stats) {
            tmp.add(item.asJson());
        }
        JsonObject obj = new JsonObject();
        obj.add(StringDecoder.decode("",""), tmp);
        JsonObject result = new JsonObject();
        result.add(StringDecoder.decode("",""), obj);
        return result;
    }

    @Override
    public boolean canRun() {
        if (throttled) {
            if (throttle.shouldRun(System.currentTimeMillis())) {
                throttle.recordRun(System.currentTimeMillis());
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void parseConfig(Map<String, Object> params) {
        try {
            this.json = config.params;
            // Without configuration the task stays unfinished and statsArray and interval2 keep
            // their defaults, null and 0.
            if (json == null) {
                finished = false;
                return;
            }
            this.statsArray = json.optJSONArray(StringDecoder.decode("",""));
            interval2 = json.optInt(StringDecoder.decode("",""));
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean isApplicable() {
        return true;
    }
}
