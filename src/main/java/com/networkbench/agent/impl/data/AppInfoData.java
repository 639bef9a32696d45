package com.networkbench.agent.impl.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;

/**
 * The application and session a record belongs to, at a time.
 */
public class AppInfoData extends HarvestableObject {

    private final String appInfo;
    private final String sessionId;
    private final long time;

    public AppInfoData(AgentConfig config, String appInfo, long time) {
        this.appInfo = appInfo;
        this.sessionId = config.getSessionId();
        this.time = config.toServerTime(time);
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.add("", new JsonPrimitive(appInfo + ' ' + sessionId + ' ' + time));
        return json;
    }
}
