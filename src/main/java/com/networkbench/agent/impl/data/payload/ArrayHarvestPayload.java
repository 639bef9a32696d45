/*
 * Holds a concurrent list of harvestable arrays and serializes it into one JSON object along with
 * a header, the current session id, the current time converted to server time, and the device
 * data. Because the list is a CopyOnWriteArrayList, the loop in arraysAsJson walks a snapshot that
 * concurrent add or remove calls do not change. arrayKey supplies the field name under which the
 * arrays are placed.
 */
package com.networkbench.agent.impl.data.payload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import newly.StringDecoder;

public class ArrayHarvestPayload extends HarvestableObject {
    /**
     * getArrays hands out this live list, so callers that change it change the payload.
     */
    public final List<HarvestableArray> arrays = new CopyOnWriteArrayList<HarvestableArray>();
    public String header = "";
    public String arrayKey = "";

    public JsonArray arraysAsJson() {
        JsonArray arrayJson = new JsonArray();
        for (HarvestableArray anArray : arrays) {
            arrayJson.add(anArray.asJson());
        }
        return arrayJson;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.add(StringDecoder.decode("", ""), new JsonPrimitive(getHeader()));
        json.add(StringDecoder.decode("", ""), new JsonPrimitive(AgentConfig.getInstance().getSessionId()));
        // The timestamp is read at serialization time, so each call yields a fresh value.
        json.add(StringDecoder.decode("", ""), new JsonPrimitive(AgentConfig.getInstance().toServerTime(System.currentTimeMillis())));
        json.add(StringDecoder.decode("", ""), NBSAgent.getDeviceData().asJson());
        // arrayKey should be set before serializing, because its value becomes the field name for
        // the arrays.
        json.add(arrayKey, arraysAsJson());
        return json;
    }

    public void add(HarvestableArray array) {
        addArray(array);
    }

    public void removeArray(HarvestableArray array) {
        arrays.remove(array);
    }

    public void clearArrays() {
        arrays.clear();
    }

    /**
     * Any exception from the add is logged at finest level and swallowed, not thrown to the
     * caller.
     */
    public void addArray(HarvestableArray array) {
        try {
            arrays.add(array);
        } catch (Exception e) {
            AgentLog.finest(StringDecoder.decode("", "") + e);
        }
    }

    private String getHeader() {
        return header;
    }

    public int getArrayCount() {
        return arrays.size();
    }

    public List<HarvestableArray> getArrays() {
        return arrays;
    }
}
