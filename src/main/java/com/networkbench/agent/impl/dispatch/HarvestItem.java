/*
 * A basic dispatchable item that carries an event type as its source and a timestamp; dispatchers
 * compare the source to route the item to matching listeners.
 */
package com.networkbench.agent.impl.dispatch;

import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.logging.AgentLogger;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * 采集的原子数据
 */
public class HarvestItem implements
        Dispatchable {
    public static final AgentLogger log = AgentLogManager.getAgentLog();
    private EventType source;

    private long timestamp;

    /**
     * Public and replaceable through setJsonCache; each item starts with its own empty map keyed
     * by string.
     */
    public HashMap<String, JsonObject> jsonCache;

    public HarvestItem(EventType transaction) {
        setSource(transaction);
        jsonCache = new HashMap<String, JsonObject>();
    }

    public void setSource(EventType source) {
        this.source = source;
    }

    /**
     * The timestamp stays 0 until this is called.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public EventType getSource() {
        return this.source;
    }

    public void setJsonCache(HashMap<String, JsonObject> jsonCache) {
        this.jsonCache = jsonCache;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(newly.JetSelf.ventrodorsal("", ""));
        b.append(source).append(newly.JetSelf.ventrodorsal("", "")).append(timestamp);
        return b.toString();
    }
}
