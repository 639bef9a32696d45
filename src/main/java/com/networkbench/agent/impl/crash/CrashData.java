package com.networkbench.agent.impl.crash;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.data.SceneData;

/**
 * A crash as it is uploaded, with the results of the plugins run for it.
 */
public class CrashData extends SceneData {

    private final long time = System.currentTimeMillis();
    private final Throwable throwable;

    public CrashData(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray a = new JsonArray();
        a.add(new JsonPrimitive(time));
        a.add(new JsonPrimitive(String.valueOf(throwable)));
        a.add(pluginDataAsJson());
        return a;
    }
}
