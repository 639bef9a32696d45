/*
 * Reports one text value chosen by a configured key from a string map in the host's params. The
 * constructor builds a network-type filter from the configuration plus a host parameter and then
 * runs parseConfig, which stores the configuration JSON, reads the key and looks up its
 * lower-cased form. start sets finished from whether a value exists and always signals completion
 * to the manager, and asJsonObject emits the key/value pair under a decoded key.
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

public class TextPluginData extends BasePluginTask {
    public String value;
    public String key;
    public JSONObject json;
    /**
     * One limiter per class, shared by every instance.
     */
    private static RateLimiter throttle = new RateLimiter();

    public TextPluginData(PluginHost host, ConfigItem config) {
        super(HarvestableType.OBJECT, host, config);
        filter = new NetworkTypeFilter(config.params, (String) manager.getParams().get(StringDecoder.decode("","")));
        parseConfig(host.getParams());
    }

    @Override
    public void start() {
        try {
            // finished is true only for a non-empty value; value "" or null leaves it false.
            if (TextUtils.isEmpty(value)) {
                finished = false;
            } else {
                finished = true;
            }
        } catch (Throwable e) {
            log.logError( StringDecoder.decode("","")+ e.getMessage());
        } finally {
            manager.onPluginDone(config.id);
        }
    }

    @Override
    public JsonObject asJsonObject() {
        // Resets finished for an empty value even if start already ran.
        if (TextUtils.isEmpty(value)) {
            finished = false;
        }
        JsonObject tmp = new JsonObject();
        // A null value becomes "", so the entry is always a string.
        tmp.add(key, new JsonPrimitive(value == null ? "" : value));
        JsonObject obj = new JsonObject();
        obj.add(StringDecoder.decode("",""), tmp);
        return obj;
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
            this.key = json.optString(StringDecoder.decode("",""), "");
            // The host entry is cast to a map; an entry of another type throws and is handled
            // below.
            HashMap<String, String> hostValues = (HashMap<String, String>) params.get(StringDecoder.decode("",""));
            if (hostValues != null) {
                // Key "WiFi" is looked up as "wifi".
                this.value = hostValues.get(String.valueOf(key).toLowerCase());
            }
        } catch (Throwable e) {
            // Any failure leaves the task unfinished, with key or value possibly unset.
            finished = false;
        }
    }
}
