/*
 * Holds an array-valued plugin result and serializes it as a JSON array nested two objects deep
 * under decoded keys. The constructor calls parseConfig, which keeps the configuration item's
 * params rather than the host's params map. canRun gates execution through one rate limiter shared
 * by every instance of the class, and isApplicable accepts every case.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.RateLimiter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import newly.StringDecoder;

import org.json.JSONObject;

public class ArrayPluginData extends BasePluginTask {
    public JsonArray items;
    public int count;
    public JSONObject json;
    /**
     * Static, so all instances of this class share one run history.
     */
    private static RateLimiter throttle = new RateLimiter();

    public ArrayPluginData(PluginHost host, ConfigItem config) {
        super(HarvestableType.OBJECT, host, config);
        parseConfig(host.getParams());
    }

    @Override
    public JsonObject asJsonObject() {
        // the count entry is built but not part of the result
        new JsonObject().add(StringDecoder.decode("",""), new JsonPrimitive(count));
        // items goes under a decoded key inside content, which is itself wrapped under another
        // decoded key.
        JsonObject content = new JsonObject();
        content.add(StringDecoder.decode("",""), items);
        JsonObject obj = new JsonObject();
        obj.add(StringDecoder.decode("",""), content);
        return obj;
    }

    @Override
    public boolean canRun() {
        // When throttled, the limiter is asked with the current time and, on a yes, the run is
        // recorded at once so the next check sees it; an unthrottled task always runs.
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
        this.json = config.params;
    }

    @Override
    public boolean isApplicable() {
        return true;
    }
}
