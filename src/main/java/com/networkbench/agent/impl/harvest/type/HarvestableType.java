/*
 * Tells asJson whether the data serialize as an array or as an object.
 */
package com.networkbench.agent.impl.harvest.type;

public enum HarvestableType {
    OBJECT,
    ARRAY
}
