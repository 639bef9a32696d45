/*
 * Wraps one application context for the agent and reads the harvest configuration from the Harvest
 * singleton on each call, keeping no copy of it here.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;

/**
 * The running agent of one application context.
 */
public class NBSAndroidAgentImpl {

    private final Context context;

    public NBSAndroidAgentImpl(Context context) {
        this.context = context;
    }

    public String getAgentVersion() {
        return com.networkbench.agent.impl.NBSAgent.getVersion();
    }

    public Context getContext() {
        return context;
    }

    /**
     * False for a null context; otherwise the permission must be granted to the calling process or
     * to this app.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both getters return the same object, the configuration the Harvest singleton holds when
     * called.
     */
    public HarvestConfiguration getHarvestConfiguration() {
        return getConfig();
    }

    public HarvestConfiguration getConfig() {
        return Harvest.getInstance().getConfiguration();
    }
}
