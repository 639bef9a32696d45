package com.networkbench.agent.impl.instrumentation;

/**
 * Reads a header of the request being recorded.
 */
public abstract class NBSNetworkProcessHeader {

    public abstract String getFilterHeader(String headerName);
}
