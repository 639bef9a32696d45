/*
 * A plugin's gate: whether it applies at all, and whether it matches the given host.
 */
package com.networkbench.agent.impl.plugin;

import com.networkbench.agent.impl.plugin.action.PluginHost;

public interface PluginFilter {

    boolean isApplicable();

    boolean matches(PluginHost host);
}
