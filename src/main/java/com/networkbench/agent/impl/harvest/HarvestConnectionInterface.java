package com.networkbench.agent.impl.harvest;

/**
 * Sends one report body to a collector URL.
 */
public interface HarvestConnectionInterface {

    HarvestResponse sendDataStr(String body, String url);
}
