package com.networkbench.agent.impl.harvest.type;

import com.google.gson.JsonArray;

public abstract class HarvestableArray extends BaseHarvestable {

    public HarvestableArray() {
        super(HarvestableType.ARRAY);
    }

    @Override
    public abstract JsonArray asJsonArray();

    // The same array when reports go over the agent's own connection.
    public JsonArray asSocketJsonArray() {
        return asJsonArray();
    }
}
