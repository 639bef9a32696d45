package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.plugin.action.PluginHost;

/**
 * Lets a plugin run on every occasion.
 */
public class DefaultFilter implements PluginFilter {

    @Override
    public boolean isApplicable() {
        return true;
    }

    @Override
    public boolean matches(PluginHost host) {
        return true;
    }
}
