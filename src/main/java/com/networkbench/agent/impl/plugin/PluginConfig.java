package com.networkbench.agent.impl.plugin;

/**
 * The occasions plugins run on: an HTTP transaction, an HTTP error, a crash.
 */
public enum PluginConfig {
    a,
    b,
    g
}
