/*
 * Models a named time span whose JSON form is a two-element array of its name and its duration in
 * whole seconds. Start and end are set separately, the duration is derived only when serializing,
 * and reset restores zero times and an empty name.
 */
package com.networkbench.agent.impl.cache;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.util.concurrent.TimeUnit;

import decoder.StringDecoder;

public class TimingEntry extends HarvestableArray {
    private long startTime = 0L;
    private long endTime = 0L;
    private String name = "";

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    // Negative or implausibly large spans count as zero
    private long duration() {
        long difference;
        // For example, start 1000 and end 3500 give 2500, while an end before the start gives 0.
        return (difference = this.endTime - this.startTime) >= 0L && difference <= 1000000L ? difference : 0L;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array;
        (array = new JsonArray()).add(new JsonPrimitive(this.name));
        long durationMillis = this.duration();
        // The value is treated as milliseconds and truncated, so 2500 becomes 2, anything under
        // 1000 becomes 0, and the cap keeps the result at most 1000.
        int durationSeconds = (int)TimeUnit.SECONDS.convert(durationMillis, TimeUnit.MILLISECONDS);
        array.add(new JsonPrimitive(durationSeconds));
        return array;
    }

    public void reset() {
        this.endTime = 0L;
        this.startTime = 0L;
        this.name = "";
    }

    @Override
    public String toString() {
        // Joins the name, start and end with decoded label text between them.
        return StringDecoder.decode("", "") + this.name + StringDecoder.decode("", "") + this.startTime + StringDecoder.decode("", "") + this.endTime;
    }

    public TimingEntry() {
    }

    /**
     * A null source leaves the defaults of zero times and an empty name.
     */
    public TimingEntry(TimingEntry other) {
        if (other == null) {
            return;
        }

        this.startTime = other.getStartTime();
        this.endTime = other.getEndTime();
        this.name = other.getName();
    }
}
