package com.networkbench.agent.impl.plugin.action;

import com.networkbench.agent.impl.anr.AnrData;
import com.networkbench.agent.impl.anr.AnrReporter;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.PluginConfig;

/**
 * Runs the plugins configured for an ANR; once they are done their results go with the ANR, which is sent
 * at once or with the next harvest.
 */
public class AnrPlugin extends PluginHost {

    private final AnrData anrData;
    private final boolean atOnce;

    public AnrPlugin(AnrData anrData, boolean atOnce) {
        super(PluginConfig.g);
        this.anrData = anrData;
        this.atOnce = atOnce;
    }

    @Override
    public void onAllFinished() {
        for (BasePluginTask task : plugins) {
            if (task.finished) {
                anrData.getExtraData().put(task.config.tag, PluginJsonBuilder.buildJson(task));
            }
        }
        if (atOnce) {
            AnrReporter.getInstance().send(anrData, true);
        } else {
            Harvest.getInstance().getHarvestData().blockInfos.add(anrData);
        }
    }
}
