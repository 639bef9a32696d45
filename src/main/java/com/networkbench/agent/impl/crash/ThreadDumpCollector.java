package com.networkbench.agent.impl.crash;

import com.google.gson.JsonElement;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The threads of this process for a report, and the keys of the stored reports already sent in this run.
 */
public class ThreadDumpCollector {

    // Parameters of the action being traced, as strings.
    public static class StringMap extends ConcurrentHashMap<String, String> {
    }

    private static final Set<String> recorded = ConcurrentHashMap.newKeySet();

    public static JsonElement collectThreads() {
        return ContentTypeUtil.getThreadInfo();
    }

    public static void record(String key) {
        recorded.add(key);
    }

    public static boolean isRecorded(String key) {
        return recorded.contains(key);
    }
}
