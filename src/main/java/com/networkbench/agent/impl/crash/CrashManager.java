/*
 * Keeps one shared map from each error event type to the timestamp text of its latest occurrence;
 * each new record replaces the old one.
 */
package com.networkbench.agent.impl.crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers when each kind of error event last happened.
 */
public class CrashManager {

    private static final CrashManager instance = new CrashManager();
    private final Map<NBSErrorEventType, String> lastEvents = new ConcurrentHashMap<NBSErrorEventType, String>();

    public static CrashManager getInstance() {
        return instance;
    }

    public void recordEvent(NBSErrorEventType type, String timestamp) {
        // ConcurrentHashMap rejects null values, so a null timestamp is dropped and the earlier
        // one is kept.
        if (timestamp != null) {
            lastEvents.put(type, timestamp);
        }
    }

    /**
     * Returns null when no event of that type was recorded.
     */
    public String getLastEvent(NBSErrorEventType type) {
        return lastEvents.get(type);
    }
}
