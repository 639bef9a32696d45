package com.networkbench.agent.impl.plugin.ping.probe;

/**
 * How a probe runs: the time one attempt may take.
 */
public class ProbeOptions {

    public int timeoutMillis = 2000;
}
