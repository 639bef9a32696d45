/*
 * Holds one user action reported by the app and turns it into a JSON array for upload, holding
 * category, name, attributes and then the time.
 */
package com.networkbench.agent.impl.cache;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A user action the app reported, kept until it goes up: its category, its name and its attributes.
 */
public class CachedAction extends HarvestableArray {

    private final String category;
    private final String name;
    private final Map<String, Object> attributes;

    public CachedAction(String category, String name, Map<String, Object> attributes) {
        this.category = category;
        this.name = name;
        // A null map becomes an empty one, so the attributes always serialize as a JSON value.
        this.attributes = attributes == null ? new HashMap<String, Object>() : attributes;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray a = new JsonArray();
        // Null text becomes an empty string, because a Gson primitive cannot hold null.
        a.add(new JsonPrimitive(category == null ? "" : category));
        a.add(new JsonPrimitive(name == null ? "" : name));
        a.add(ContentTypeUtil.toJson(attributes));
        // The time is read when the array is built, not when the action was created, so each call
        // can give a different value.
        a.add(new JsonPrimitive(System.currentTimeMillis()));
        return a;
    }
}
