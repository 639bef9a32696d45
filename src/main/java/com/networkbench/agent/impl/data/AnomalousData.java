/*
 * Captures a caught exception together with the thread it happened on, and turns its frames into
 * JSON.
 */
package com.networkbench.agent.impl.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

/**
 * An exception the application caught and had the agent record: its kind, thread and stacks.
 */
public class AnomalousData {

    public final String type;
    private final Throwable throwable;
    private final long threadId;
    private final String threadName;

    public AnomalousData(String type, Throwable throwable, Thread thread) {
        this.type = type;
        this.throwable = throwable;
        // The thread id and name are copied now, so a later rename of the thread does not change
        // this record.
        this.threadId = thread.getId();
        this.threadName = thread.getName();
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public long getThreadId() {
        return threadId;
    }

    public String getThreadName() {
        return threadName;
    }

    public JsonArray getImageUuid() {
        // Always a new, empty array.
        return new JsonArray();
    }

    public JsonArray getAllStacktrace() {
        JsonArray stacks = new JsonArray();
        // Only the exception's own frames are taken, one string per frame in the form
        // StackTraceElement.toString gives; causes are not walked.
        for (StackTraceElement e : throwable.getStackTrace()) {
            stacks.add(new JsonPrimitive(e.toString()));
        }
        return stacks;
    }
}
