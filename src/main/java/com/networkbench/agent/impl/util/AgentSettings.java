/*
 * Parses the collector's configuration text into a JSONObject and takes the UUID header array from
 * it. When no array is there, uuidHeaders is an empty array rather than null. Malformed text makes
 * the constructor throw JSONException.
 */
package com.networkbench.agent.impl.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings part of the collector's configuration.
 */
public class AgentSettings {

    public final JSONObject json;
    public final JSONArray uuidHeaders;

    public AgentSettings(String configData) throws JSONException {
        json = new JSONObject(configData);
        JSONArray headers = json.optJSONArray("");
        uuidHeaders = headers == null ? new JSONArray() : headers;
    }
}
