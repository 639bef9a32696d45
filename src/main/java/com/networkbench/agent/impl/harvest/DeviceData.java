/*
 * Describes the device for uploads. asJsonArray reads six positional values from Build and
 * AgentConfig each time it is called, and the getters give carrier, connection type and location
 * to other reports.
 */
package com.networkbench.agent.impl.harvest;

import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;

/**
 * The device the agent runs on, as an array: maker, model, OS version, network type, user, advertising id.
 */
public class DeviceData extends HarvestableArray {

    @Override
    public JsonArray asJsonArray() {
        JsonArray a = new JsonArray();
        // String.valueOf turns a missing Build or network value into the text null instead of
        // failing.
        a.add(new JsonPrimitive(String.valueOf(Build.MANUFACTURER)));
        a.add(new JsonPrimitive(String.valueOf(Build.MODEL)));
        a.add(new JsonPrimitive(String.valueOf(Build.VERSION.RELEASE)));
        a.add(new JsonPrimitive(String.valueOf(AgentConfig.getInstance().getNetworkType())));
        a.add(new JsonPrimitive(AgentConfig.getInstance().userIdentifier));
        a.add(new JsonPrimitive(AgentConfig.getInstance().oaid));
        return a;
    }

    // The user header of reports: the device as one line.
    public String initUserHeaderValue() {
        // One space between the parts, e.g. Maker Model 13.
        return Build.MANUFACTURER + ' ' + Build.MODEL + ' ' + Build.VERSION.RELEASE;
    }

    /**
     * These stay 0.0 until a caller sets them, and asJsonArray does not write them.
     */
    public double latitude;
    public double longitude;

    public String getCarrier() {
        android.content.Context context = AgentConfig.getInstance().getContext();
        // Without a context or a telephony service the carrier is an empty string.
        android.telephony.TelephonyManager tm = context == null ? null : (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        return tm == null ? "" : String.valueOf(tm.getNetworkOperatorName());
    }

    public String getConnectType() {
        return AgentConfig.getInstance().getNetworkType();
    }

    public int getNetwrokType() {
        return NetworkUtils.getNetworkType(AgentConfig.getInstance().getContext());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOsName() {
        return "Android";
    }
}
