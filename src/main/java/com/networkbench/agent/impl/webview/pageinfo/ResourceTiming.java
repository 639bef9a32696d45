package com.networkbench.agent.impl.webview.pageinfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

/**
 * The timing of one resource of a web page (the first or the last one it loaded): its URL, when it
 * started and how long it took, and its size.
 */
public class ResourceTiming extends HarvestableArray {

    public String url = "";
    public int startTime;
    public int duration;
    public int transferSize;

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(url));
        array.add(new JsonPrimitive(startTime));
        array.add(new JsonPrimitive(duration));
        array.add(new JsonPrimitive(transferSize));
        return array;
    }

    @Override
    public String toString() {
        return url + ' ' + startTime + ' ' + duration + ' ' + transferSize;
    }
}
