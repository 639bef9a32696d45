/*
 * Holds a start time, end time and level passed to its constructor; the fields are private and
 * nothing here reads them back.
 */
package com.networkbench.agent.impl.plugin.c;

import decoder.StringDecoder;

public class CacheKey {
    private static final String TAG = StringDecoder.decode("", "");
    private long startTime;
    private long endTime;
    private int level;

    public CacheKey(long startTime, long endTime, int level) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
    }
}
