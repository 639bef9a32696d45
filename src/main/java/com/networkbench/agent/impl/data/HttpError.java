/*
 * Wraps the transaction record of a failed request and lays it out as a JSON array of time, URL,
 * status, method, message, stack, host and plugin results, in that order.
 */
package com.networkbench.agent.impl.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.dispatch.event.TransactionRecord;

/**
 * A failed request as it is uploaded.
 */
public class HttpError extends SceneData {

    private final TransactionRecord record;

    public HttpError(TransactionRecord record) {
        this.record = record;
    }

    public String getUrl() {
        // A null URL becomes an empty string.
        return record.getUrl() == null ? "" : record.getUrl();
    }

    public int getStatusCode() {
        return record.getStatusCode();
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray a = new JsonArray();
        a.add(new JsonPrimitive(record.getTimestamp()));
        a.add(new JsonPrimitive(getUrl()));
        a.add(new JsonPrimitive(getStatusCode()));
        // String.valueOf turns a null method into the text null.
        a.add(new JsonPrimitive(String.valueOf(record.getRequestMethod())));
        // Null message, stack and host become empty strings, because a Gson primitive cannot hold
        // null.
        a.add(new JsonPrimitive(record.getMessage() == null ? "" : record.getMessage()));
        a.add(new JsonPrimitive(record.getStackTrace2() == null ? "" : record.getStackTrace2()));
        a.add(new JsonPrimitive(record.getHost() == null ? "" : record.getHost()));
        a.add(pluginDataAsJson());
        return a;
    }

    @Override
    public String toString() {
        // Rebuilt on each call from the record's current values.
        return asJsonArray().toString();
    }
}
