/*
 * The transactions for one upload; asJsonArray writes one array with each transaction's own array,
 * in the order they were added.
 */
package com.networkbench.agent.impl.harvest;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActionDatas extends HarvestableArray {

    /**
     * Copy-on-write: asJsonArray walks a snapshot, so adds and removes from other threads during
     * serialization neither fail nor appear part-way through, and each write copies the list.
     */
    private final Collection<ActionData> actionDatas = new CopyOnWriteArrayList<ActionData>();

    public void add(ActionData data) {
        actionDatas.add(data);
    }

    /**
     * Removes only the first matching element; data that is not in the list is ignored.
     */
    public void remove(ActionData data) {
        actionDatas.remove(data);
    }

    public Collection<ActionData> getActionDatas() {
        return actionDatas;
    }

    public void clear() {
        actionDatas.clear();
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        for (ActionData data : actionDatas) {
            array.add(data.asJsonArray());
        }
        return array;
    }
}
