package com.networkbench.agent.impl.util;

/**
 * Where stored reports go up: a collector's URL, or this name for the collector the agent was started with.
 */
public class UploadConstants {

    public static final String DEFAULT_TARGET = "collector";
}
