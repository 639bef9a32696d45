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
    private int stackDepth = 100;
    private int anrAction = 0;
    private String whiteList = "";
    private boolean webViewEnabled = true;
    private final java.util.List<String> ignoreErrRules = new java.util.ArrayList<String>();
    private int actionFailureThreshold = 50;
    private int slowUserActionThreshold = 5000;
    private int userActions = 50;
    private int uiPages = 50;
    private int slowPageThreshold = 5000;
    private boolean controllerEnable;
    private int controllerInterval = 60;

    public HarvestConfiguration parseHarvestConfigFromResult(JSONObject json) {
        networkEnabled = json.optBoolean("", networkEnabled);
        interval = json.optInt("", interval);
        anrEnabled = json.optBoolean("", anrEnabled);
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

    public static HarvestConfiguration getDefaultHarvestConfiguration() {
        return Harvest.getInstance().getConfiguration();
    }

    // Frames kept of each ANR stack.
    public int getStackDepth() {
        return stackDepth;
    }

    // Transactions an ANR lists: -1 none, 0 all.
    public int getAnrAction() {
        return anrAction;
    }

    // Per host, the addresses it may resolve to (JSON: host to a list).
    public String getWhiteList() {
        return whiteList;
    }

    // Whether the collector hands out host addresses (the DNS controller), and how often, in seconds.
    public boolean getControllerEnable() {
        return controllerEnable;
    }

    public int getControllerInterval() {
        return controllerInterval;
    }

    public int getActionFailureThreshold() {
        return actionFailureThreshold;
    }

    // Milliseconds over which a user action is slow.
    public int getSlowUserActionThreshold() {
        return slowUserActionThreshold;
    }

    // How many user actions and page traces one upload keeps.
    public int getUserActions() {
        return userActions;
    }

    public int getUiPages() {
        return uiPages;
    }

    // 1 when a page loaded or rendered slowly, else 0.
    public int calcState(long loadTime, long renderTime) {
        return loadTime > slowPageThreshold || renderTime > slowPageThreshold ? 1 : 0;
    }

    public boolean isWebViewEnabled() {
        return webViewEnabled;
    }

    // Errors the collector wants left out (see ErrorRuleMatcher).
    public java.util.List<String> getIgnoreErrRules() {
        return ignoreErrRules;
    }

    public String getCdnHeaderName() {
        return cdnHeaderName;
    }

    public int getInterval() {
        return interval;
    }
}
