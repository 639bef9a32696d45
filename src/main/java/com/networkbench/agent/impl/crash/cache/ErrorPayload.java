/*
 * Wraps an already-built JSON array of events with the same header fields that ErrorEventQueue
 * writes: a report interval, the current time and device data. interval starts at 60 and is a
 * public field, so a caller can change it before serialization.
 */
package com.networkbench.agent.impl.crash.cache;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import newly.JetSelf;

public class ErrorPayload extends HarvestableObject {
    public JsonArray data;
    public int interval;

    private static final int DEFAULT_INTERVAL = 60;

    public ErrorPayload(JsonArray data) {
        this.data = data;
        interval = DEFAULT_INTERVAL;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(JetSelf.ventrodorsal("","")));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(interval));

        // The current time is read at serialization, not at construction.
        long l = AgentConfig.getInstance().convertTimestamp(System.currentTimeMillis());
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(l));

        json.add(JetSelf.ventrodorsal("",""), NBSAgent.getDeviceData().asJson());
        json.add(JetSelf.ventrodorsal("",""), data);
        return json;
    }
}
