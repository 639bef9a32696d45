/*
 * Looks up one text value for a configured key in a string map carried by the host's params and
 * reports it as a single key/value pair. The constructor builds a network-type filter from the
 * configuration and a host parameter, then parseConfig resolves the key and value. start marks the
 * task finished only when a value was found and reports completion to the manager, and
 * asJsonObject wraps the pair under a decoded key.
 */
package com.networkbench.agent.impl.plugin;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.RateLimiter;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

import newly.StringDecoder;

import org.json.JSONObject;

public class KeyedTextPluginData extends BasePluginTask {
    public String value;
    public String key;
    public JSONObject json;
    /**
     * Shared by all instances of this class, so throttled runs are spaced across them together.
     */
    private static RateLimiter throttle = new RateLimiter();

    public KeyedTextPluginData(PluginHost host, ConfigItem config) {
        super(HarvestableType.OBJECT, host, config);
        filter = new NetworkTypeFilter(config.params, (String) manager.getParams().get(StringDecoder.decode("","")));
        parseConfig(host.getParams());
    }

    @Override
    public void start() {
        // An empty or null value leaves the task unfinished, yet the manager is still told the
        // plugin is done.
        if (TextUtils.isEmpty(value)) {
            finished = false;
        } else {
            finished = true;
        }
        manager.onPluginDone(config.id);
    }

    @Override
    public JsonObject asJsonObject() {
        if (TextUtils.isEmpty(value)) {
            finished = false;
        }

        JsonObject content = new JsonObject();
        // A missing value is sent as an empty string rather than JSON null.
        content.add(key, new JsonPrimitive(value == null ? "" : value));
        JsonObject tmp = new JsonObject();
        tmp.add(StringDecoder.decode("",""), content);
        return tmp;
    }

    @Override
    public boolean canRun() {
        // Same throttle check as the other plugins: the run is recorded immediately when the
        // limiter allows it.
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
            // A configuration without this entry gives an empty key.
            this.key = config.params.optString(StringDecoder.decode("",""), "");
            HashMap<String, String> hostValues = (HashMap<String, String>) params.get(StringDecoder.decode("",""));
            // The lookup key is lower-cased, so a configured key "Carrier" matches the map entry
            // "carrier"; String.valueOf turns a null key into "null" instead of throwing.
            if (hostValues != null)
                this.value = hostValues.get(String.valueOf(key).toLowerCase());
        } catch (Throwable e) {
            // Any failure, such as the host entry not being a HashMap, leaves the task unfinished
            // and value unset.
            finished = false;
        }
    }
}
