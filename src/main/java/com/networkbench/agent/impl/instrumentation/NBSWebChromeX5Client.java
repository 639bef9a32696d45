package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.harvest.Harvest;
import com.tencent.smtt.sdk.WebView;

public class NBSWebChromeX5Client {

    /** Progress from which the page is monitored. */
    public static int progressThreshold = 15;

    /**
     * The X5 web view's progress hook: once the page passes the threshold and the agent collects network data,
     * the page's JavaScript is switched on so the agent's page scripts can run in it.
     */
    public static void initJSMonitorX5(WebView view, int newProgress) {
        if (newProgress < progressThreshold) {
            return;
        }
        try {
            if (!Harvest.isHttp_network_enabled()) {
                return;
            }
            if (!view.getSettings().getJavaScriptEnabled()) {
                view.getSettings().setJavaScriptEnabled(true);
            }
        } catch (Throwable e) {
        }
    }
}
