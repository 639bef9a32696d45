package com.networkbench.agent.impl.harvest.type;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Collected data that turns into the JSON the harvest uploads: an object or an array, as its type says.
 */
public class BaseHarvestable {

    public final HarvestableType type;

    public BaseHarvestable(HarvestableType type) {
        this.type = type;
    }

    public JsonElement asJson() {
        return type == HarvestableType.ARRAY ? asJsonArray() : asJsonObject();
    }

    public JsonObject asJsonObject() {
        return new JsonObject();
    }

    public JsonArray asJsonArray() {
        return new JsonArray();
    }

    public String toJsonString() {
        return asJson().toString();
    }
}
