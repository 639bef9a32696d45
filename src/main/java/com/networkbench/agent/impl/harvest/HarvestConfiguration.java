package com.networkbench.agent.impl.harvest;

import org.json.JSONObject;

/**
 * What the collector's configuration switches on: network, CDN and ANR data, and the harvest interval.
 */
public class HarvestConfiguration {

    private boolean networkEnabled = true;
    private boolean cdnEnabled;
    private boolean anrEnabled;
    private int interval = 60;
    private String cdnHeaderName = "";

    public HarvestConfiguration parseHarvestConfigFromResult(JSONObject json) {
        networkEnabled = json.optBoolean("", networkEnabled);
        interval = json.optInt("", interval);
        return this;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    public boolean isCdnEnabled() {
        return cdnEnabled;
    }

    public boolean isAnrEnabled() {
        return anrEnabled;
    }

    public String getCdnHeaderName() {
        return cdnHeaderName;
    }

    public int getInterval() {
        return interval;
    }
}
