/*
 * Plugin host whose completion callback only writes a log entry; it stores no task results and
 * passes nothing to Harvest.
 */
package com.networkbench.agent.impl.plugin.action;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.plugin.PluginConfig;

import newly.StringDecoder;

public class NoOpPlugin extends PluginHost {
    public NoOpPlugin(PluginConfig config) {
        super(config);
    }

    @Override
    public void onAllFinished() {
        AgentLog.logError(StringDecoder.decode("", ""));
    }
}
