package com.networkbench.agent.impl.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An event of the session (such as repeated taps on one spot): its name, its kind and its attributes.
 */
public class Event {

    private final String name;
    private final int type;
    private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();

    public Event(String name, int type, Map<String, Object> attributes) {
        this.name = name;
        this.type = type;
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
