/*
 * A plugin task that always runs, needs no parsing and finishes at once: it reports done to its
 * manager and returns its configured params as a JSON object.
 */
package com.networkbench.agent.impl.plugin.extra;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.action.PluginHost;

import java.util.Map;

/**
 * Reports the extra data its configuration item carries.
 */
public class ExtraPlugin extends BasePluginTask {

    public ExtraPlugin(PluginHost host, ConfigItem config) {
        super(HarvestableType.OBJECT, host, config);
    }

    @Override
    public boolean canRun() {
        return true;
    }

    @Override
    public void parseConfig(Map<String, Object> globalParams) {
    }

    @Override
    public void start() {
        // finished is true only when params exist, but the manager is told the id is done either
        // way.
        finished = config.params != null;
        manager.onPluginDone(config.id);
    }

    @Override
    public JsonObject asJsonObject() {
        // params must print as a JSON object, or getAsJsonObject throws.
        return config.params == null ? new JsonObject() : JsonParser.parseString(config.params.toString()).getAsJsonObject();
    }
}
