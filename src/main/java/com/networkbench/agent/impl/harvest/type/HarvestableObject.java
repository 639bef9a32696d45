/*
 * Base for collected data whose JSON form is an object; asJson returns asJsonObject for such data.
 */
package com.networkbench.agent.impl.harvest.type;

import com.google.gson.JsonObject;

public abstract class HarvestableObject extends BaseHarvestable {

    public HarvestableObject() {
        super(HarvestableType.OBJECT);
    }

    @Override
    public abstract JsonObject asJsonObject();
}
