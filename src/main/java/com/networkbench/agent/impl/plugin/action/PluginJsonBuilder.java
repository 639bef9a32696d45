/*
 * Builds the JSON object reported for a finished plugin task. It starts from the task's own
 * asJsonObject output, adds the config path and the agent's task data version under two extra
 * keys, and logs the result.
 */
package com.networkbench.agent.impl.plugin.action;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import newly.StringDecoder;

public class PluginJsonBuilder {
    public static JsonObject buildJson(BasePluginTask task) {
        JsonObject object = task.asJsonObject();
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(task.config.path));
        object.add(StringDecoder.decode("", ""), new JsonPrimitive(NBSAgent.getTaskDataVersion()));
        AgentLog.logError(StringDecoder.decode("", "") + object.toString());
        return object;
    }
}
