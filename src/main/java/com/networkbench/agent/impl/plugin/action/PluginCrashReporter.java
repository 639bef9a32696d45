/*
 * Collects plugin results for crash reporting. reportUnsent walks the hosted tasks that have
 * finished. Those whose config is enabled are serialized with PluginJsonBuilder into the crash
 * data's plugin map under their tag. The rest are converted with asJson into one JSON array and
 * saved to a CrashPreferenceStore, keyed by the current time in milliseconds. onAllFinished does
 * nothing, so results reach the crash data only when reportUnsent is called.
 */
package com.networkbench.agent.impl.plugin.action;

import android.content.Context;

import com.networkbench.agent.impl.crash.CrashData;
import com.networkbench.agent.impl.crash.CrashPreferenceStore;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.PluginConfig;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import newly.StringDecoder;

public class PluginCrashReporter extends PluginHost {
    public static final String TAG = StringDecoder.decode("", "");
    private CrashData crashStore;
    private CrashPreferenceStore crashUploader;

    public PluginCrashReporter(CrashData crashStore, Context context) {
        super(PluginConfig.g);
        this.crashStore = crashStore;
        this.crashUploader = new CrashPreferenceStore(context, StringDecoder.decode("", ""));
    }

    public void reportUnsent() {
        // Holds finished tasks whose config is not enabled; tasks that have not finished are not
        // collected anywhere.
        List<BasePluginTask> unfinished = new ArrayList<>();
        for (BasePluginTask task : this.plugins) {
            if (task.finished) {
                if (task.config.isEnabled()) {
                    logger.debug(StringDecoder.decode("", "") + task.config.tag + StringDecoder.decode("", "") + task.getClass().getName());
                    this.crashStore.getPluginData().put(task.config.tag, PluginJsonBuilder.buildJson(task));
                } else {
                    unfinished.add(task);
                }
            }
        }
        // Tasks whose config is not enabled are stored under the current timestamp.
        if (unfinished.size() > 0) {
            JsonArray datasets = new JsonArray();
            for (BasePluginTask task1 : unfinished) {
                datasets.add(task1.asJson());
            }
            logger.debug(StringDecoder.decode("", "") + datasets.toString());
            // The array is stored as its JSON string; when the list is empty nothing is saved.
            this.crashUploader.save(String.valueOf(System.currentTimeMillis()), datasets.toString());
        }
    }

    @Override
    public void onAllFinished() {
    }
}
