package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.action.PluginHost;

/**
 * {@link BasePluginTask} under the name some plugins use, with its host as {@code callback}.
 */
public abstract class BasePlugin extends BasePluginTask {

    public PluginHost callback;

    public BasePlugin(HarvestableType type, PluginHost callback, ConfigItem config) {
        super(type, callback, config);
        this.callback = callback;
    }
}
