package com.networkbench.agent.impl.plugin.net.dns;

/**
 * How a lookup of the HTTP probe runs: the time it may take.
 */
public class Session {

    public int timeoutMillis = 5000;
}
