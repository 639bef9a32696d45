/*
 * Reads device memory through the system's ActivityManager and this process's heap through the
 * Runtime, and writes them into a report's JSON.
 */
package com.networkbench.agent.impl.crash;

import android.app.ActivityManager;
import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Memory of the device and of this process, for crash and ANR reports.
 */
public class MemoryUtils {

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // With no context or no activity service, the info comes back unfilled, so its numbers
        // read 0 and its low-memory flag reads false.
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }

    public static long getAvailableMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    public static long getUsedMemory() {
        Runtime runtime = Runtime.getRuntime();
        // Heap the VM has taken minus the free part of it: 64 MB taken with 16 MB free gives 48 MB
        // used.
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static long getTotalMemory() {
        // The most heap the VM may grow to, not the device's memory.
        return Runtime.getRuntime().maxMemory();
    }

    public static void fillMemoryInfo(Context context, JsonObject info) {
        ActivityManager.MemoryInfo memory = memoryInfo(context);
        // Adds device-wide available and total memory, this process's used heap, and whether the
        // system is low on memory.
        info.addProperty("", memory.availMem);
        info.addProperty("", memory.totalMem);
        info.addProperty("", getUsedMemory());
        info.addProperty("", memory.lowMemory);
    }
}
