/*
 * Base for uploaded records that also carry the network they were taken on and the JSON results of
 * plugins, keyed by tag.
 */
package com.networkbench.agent.impl.data;

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Collected data that the plugins run for may add their results to, by tag.
 */
public abstract class SceneData extends HarvestableArray {

    private final Map<String, JsonObject> pluginData = new HashMap<String, JsonObject>();
    /**
     * Read once when the record is created, so it shows the network at capture time, not at
     * upload.
     */
    private final int networkType = NetworkUtils.getNetworkType(AgentConfig.getInstance().getContext());
    private final String networkName = NetworkUtils.getNetworkName(AgentConfig.getInstance().getContext());

    public int getNetworkType() {
        return networkType;
    }

    public String getNetworkName() {
        return networkName;
    }

    /**
     * The live map; plugins put their results into it directly.
     */
    public Map<String, JsonObject> getPluginData() {
        return pluginData;
    }

    public JsonObject pluginDataAsJson() {
        JsonObject json = new JsonObject();
        // Entries follow the HashMap's order, not insertion order, and a null tag becomes the key
        // text null.
        for (Map.Entry<String, JsonObject> e : pluginData.entrySet()) {
            json.add(String.valueOf(e.getKey()), e.getValue());
        }
        return json;
    }
}
