/*
 * Application-facing entry to the agent. It collects the license key, host and start option on one
 * shared instance and passes them to NBSAgent.start. It also forwards logs, custom errors, user
 * and device ids, and view tags to the agent's stores.
 */
package com.networkbench.agent.impl;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.crash.cache.ErrorEvent;
import com.networkbench.agent.impl.crash.cache.ErrorEventQueue;
import com.networkbench.agent.impl.logging.LogUtil;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The application's handle on the agent: its settings, start, and what the application reports itself.
 */
public class NBSAppAgent {

    // Bits: 1 info, 2 verbose, 4 debug, 8 error, 0x10 warning.
    public static int LOG_LEVEL_FLAG = 8 | 0x10;

    /**
     * Single holder of the start settings; setLicenseKey is static and returns it, so a chain like
     * setLicenseKey(k).setRedirectHost(h).start(ctx) fills and uses this instance.
     */
    private static final NBSAppAgent instance = new NBSAppAgent();
    /**
     * Weak keys, so a tagged view can still be garbage collected, and its entry then disappears.
     */
    private static final Map<View, String> viewIds = new WeakHashMap<View, String>();
    private String licenseKey;
    private String redirectHost;
    private int startOption;

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        instance.licenseKey = licenseKey;
        return instance;
    }

    public NBSAppAgent setStartOption(int startOption) {
        this.startOption = startOption;
        return this;
    }

    public NBSAppAgent setRedirectHost(String redirectHost) {
        this.redirectHost = redirectHost;
        return this;
    }

    public void start(Context context) {
        // NBSAgent.start turns a null key or host into "".
        NBSAgent.start(context, licenseKey, redirectHost, startOption);
    }

    public static void setLogLevel(int flags) {
        LOG_LEVEL_FLAG = flags;
    }

    public static void infoLog(String tag, String message) {
        LogUtil.log(tag, message);
    }

    public static void reportError(String message, Throwable throwable, Map<String, Object> extra) {
        ErrorEvent event = new ErrorEvent.EventBuilder()
                .setMessage(message)
                .addThrowable(throwable)
                .setDetailMap(extra)
                .markCustomError()
                .build();
        // Only queued here; this method does not send the event.
        ErrorEventQueue.getInstance().addEvent(event);
    }

    public static void setUserIdentifier(String userIdentifier) {
        AgentConfig.getInstance().userIdentifier = userIdentifier == null ? "" : userIdentifier;
    }

    public static void setOaidData(String oaidData) {
        AgentConfig.getInstance().oaid = oaidData == null ? "" : oaidData;
    }

    public static void setViewId(View view, String viewId) {
        // A null view is ignored, so getViewId(null) finds nothing.
        if (view != null) {
            viewIds.put(view, viewId);
        }
    }

    public static String getViewId(View view) {
        return viewIds.get(view);
    }
}
