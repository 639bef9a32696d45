/*
 * Persists error events as strings in two Android SharedPreferences files, one for events and one
 * for pending events. Each file name ends in the process name, so each process keeps its own
 * files. A save is skipped once the file at the matching path has reached maxFileSize, and save
 * failures are counted in HarvestStats instead of being thrown. Every method is static
 * synchronized on the class, so reads, writes and clears from different threads run one at a time.
 * ErrorEventQueue writes through saveEvent and removes through removeEvents.
 */
package com.networkbench.agent.impl.crash.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.stats.HarvestStats;
import com.networkbench.agent.impl.util.AgentConfig;

import java.io.File;
import java.util.Map;
import java.util.Queue;

import newly.JetSelf;

public class EventStorage {
    private static final String eventsPrefsName = JetSelf.ventrodorsal("","") + ConfigurationName.processName;
    private static final String pendingPrefsName = JetSelf.ventrodorsal("","") + ConfigurationName.processName;
    /**
     * 5 MB, that is 5242880 bytes, compared against the file length on each save.
     */
    public static int maxFileSize = 5 * 1024 * 1024;


    public synchronized static void saveEvent(String fileName, String jsonData) {
        try {
            long st = System.currentTimeMillis();
            // A missing file gives -1, which is below the limit, so the first save writes. Once
            // the file reaches 5242880 bytes, new events are dropped without any report.
            if (getEventsFileSize() < maxFileSize) {
                SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(eventsPrefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(fileName, jsonData);
                // apply updates the in-memory values at once and writes to disk asynchronously, so
                // the file size checked by the next save may lag behind.
                editor.apply();
            }
        } catch (Throwable e) {
            // Any exception is recorded as a storage failure and is not rethrown.
            HarvestStats.getInstance().record(HarvestStats.STORAGE_FAILURE, 0, true);
        }

    }

    /**
     * Uses the same size guard as saveEvent, but against the pending file.
     */
    public synchronized static void savePending(String fileName, String jsonData) {
        try {
            if (getPendingFileSize() < maxFileSize) {
                SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(pendingPrefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(fileName, jsonData);
                editor.apply();
            }
        } catch (Throwable e) {
            HarvestStats.getInstance().record(HarvestStats.STORAGE_FAILURE, 0, true);
            Log.d(JetSelf.ventrodorsal("",""), JetSelf.ventrodorsal("",""));
        }
    }


    /**
     * Counts every key in the events file, whatever type its value has.
     */
    public synchronized static int countEvents() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(eventsPrefsName, Context.MODE_PRIVATE);
        return prefs.getAll().size();
    }

    /**
     * getAll returns every stored key with its JSON string; callers must not modify the returned
     * map.
     */
    public synchronized static Map<String, ?> getEvents() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(eventsPrefsName, Context.MODE_PRIVATE);
        return prefs.getAll();

    }

    public synchronized static Map<String, ?> getPendingEvents() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(pendingPrefsName, Context.MODE_PRIVATE);
        return prefs.getAll();
    }

    /**
     * Removes every stored event, unlike removeEvents, which removes only the given keys.
     */
    public synchronized static void clearEvents() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(eventsPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Returns the file's length in bytes, or -1 when the file does not exist yet.
     */
    private synchronized static long getEventsFileSize() {
        File prefsFile = new File(getEventsFilePath());
        if (prefsFile.exists()) {
            return prefsFile.length();
        }
        return -1;
    }

    private synchronized static String getEventsFilePath() {
        return JetSelf.ventrodorsal("","") +
                AgentConfig.getInstance().getContext().getPackageName() +
                JetSelf.ventrodorsal("","") + eventsPrefsName + JetSelf.ventrodorsal("","");
    }

    private synchronized static long getPendingFileSize() {
        File prefsFile = new File(getPendingFilePath());
        if (prefsFile.exists()) {
            return prefsFile.length();
        }
        return -1;
    }

    public synchronized static void clearPending() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(pendingPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public synchronized static int countPending() {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(pendingPrefsName, Context.MODE_PRIVATE);
        return prefs.getAll().size();
    }

    /**
     * Removes each event's getKey entry; keys that are not present leave the file unchanged.
     */
    public synchronized static void removeEvents(Queue<ErrorEvent> events) {
        SharedPreferences prefs = AgentConfig.getInstance().getContext().getSharedPreferences(eventsPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (ErrorEvent event : events) {
            editor.remove(event.getKey());
            editor.apply();
        }
    }


    /**
     * Built the same way as getEventsFilePath, but with the pending file name.
     */
    private synchronized static String getPendingFilePath() {
        return JetSelf.ventrodorsal("","") +
                AgentConfig.getInstance().getContext().getPackageName() +
                JetSelf.ventrodorsal("","") + pendingPrefsName + JetSelf.ventrodorsal("","");

    }

}
