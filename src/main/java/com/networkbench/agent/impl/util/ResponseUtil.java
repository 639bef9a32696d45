package com.networkbench.agent.impl.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the collector's answer to an upload: a JSON object whose status field is 0 (or absent) when it took the data.
 */
public class ResponseUtil {

    public static boolean hasError(String answer) throws JSONException {
        return new JSONObject(answer).optInt("", 0) != 0;
    }
}
