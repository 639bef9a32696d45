/*
 * Carries a user profile the app reported as six values that are set once at construction and read
 * through getters. None of them is checked, so any may be null.
 */
package com.networkbench.agent.impl.cache;

import java.util.Map;

/**
 * A profile the app reported for the user: id, name, time, detail, extra and attributes.
 */
public class ProfileData {

    private final String id;
    private final String name;
    private final Long time;
    private final String detail;
    private final String extra;
    private final Map<String, Object> attributes;

    public ProfileData(String id, String name, Long time, String detail, String extra, Map<String, Object> attributes) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.detail = detail;
        this.extra = extra;
        // The map is stored as passed, so later changes the caller makes to it show through
        // getAttributes.
        this.attributes = attributes;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The time is boxed, so an absent time is null rather than zero.
     */
    public Long getTime() {
        return time;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
