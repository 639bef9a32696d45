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
    private final JsonObject data = new JsonObject();

    public AppInfoData(AgentConfig config, String appInfo, long time) {
        this.appInfo = appInfo;
        this.sessionId = config.getSessionId();
        this.time = config.toServerTime(time);
    }

    public AppInfoData(AgentConfig config, String appInfo) {
        this(config, appInfo, System.currentTimeMillis());
    }

    // Further fields of a report that go with the application and session.
    public JsonObject getData() {
        return data;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = data.deepCopy();
        json.add("", new JsonPrimitive(appInfo + ' ' + sessionId + ' ' + time));
        return json;
    }
}
