/*
 * Stateless helpers plus one shared table, uploadedParts, which recordUploadedFile grows for each
 * file path; the other methods format values or read AgentConfig.
 */
package com.networkbench.agent.impl.util;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Small helpers of the agent's log tracking and user actions.
 */
public class AgentUtil {

    // Per log file, the bytes of it already uploaded in parts.
    public static final Map<String, Long> uploadedParts = new ConcurrentHashMap<String, Long>();

    public static boolean isSwitchOn(String value) {
        // Only "1", or "true" in any letter case, switches on; null and every other value is off.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static String getLogTrackHost() {
        return AgentConfig.getInstance().serverHost;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff turns the byte into 0 to 255, so (byte) -1 prints as "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static void recordUploadedFile(long size, String path) {
        // A path seen for the first time starts from 0, e.g. sizes 100 then 50 leave 150 for that
        // path.
        Long before = uploadedParts.get(path);
        uploadedParts.put(path, (before == null ? 0L : before) + size);
    }

    public static String formatValue(String value, boolean quoted) {
        if (value == null) {
            return "";
        }
        return quoted ? '"' + value + '"' : value;
    }

    public static JsonObject toJson(Map<String, Object> map) {
        return ContentTypeUtil.toJson(map);
    }
}
