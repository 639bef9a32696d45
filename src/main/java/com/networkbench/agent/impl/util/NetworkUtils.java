package com.networkbench.agent.impl.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state and the rules on which recorded requests count.
 */
public class NetworkUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    // Requests to the collector itself are not application traffic.
    public static boolean isInvalidUrl(String url) {
        if (url == null) {
            return true;
        }
        String host = AgentConfig.getInstance().serverHost;
        return !isEmpty(host) && url.contains(host);
    }

    // A "not modified" answer is a success.
    public static boolean shouldResetStatus(int statusCode, String url) {
        return statusCode == 304;
    }

    public static boolean isNormalStatus(int statusCode) {
        return statusCode >= 400 || statusCode < 0;
    }

    public static boolean isValidDuration(int millis) {
        return millis >= 0 && millis < 600000;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    // Probes run on any connected network.
    public static boolean isNetworkAllowed(String networkName) {
        return !isEmpty(networkName);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    // The ConnectivityManager type of the active network, -1 without one.
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static String getNetworkName(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getTypeName() == null ? String.valueOf(info.getType()) : info.getTypeName();
    }

    public static com.google.gson.JsonElement getNetworkInfo(Context context) {
        return new com.google.gson.JsonPrimitive(getNetworkName(context));
    }

    // 1 while the network can be reached.
    public static com.google.gson.JsonElement getNetworkState() {
        return new com.google.gson.JsonPrimitive(isNetworkAvailable(AgentConfig.getInstance().getContext()) ? 1 : 0);
    }

    // Host names compare in lower case, without the root's dot.
    public static String normalizeHost(String host) {
        if (host == null) {
            return null;
        }
        String h = host.trim().toLowerCase(java.util.Locale.US);
        return h.endsWith(".") ? h.substring(0, h.length() - 1) : h;
    }

    public static String formatConnectionInfo(String connectionInfo) {
        return connectionInfo == null ? "" : connectionInfo.trim();
    }

    // A redirect of a page the app asked for counts as a success.
    public static boolean shouldTreatAsSuccess(int statusCode, String description) {
        return statusCode >= 300 && statusCode < 400;
    }

    public static boolean isCountedStatus(int statusCode) {
        return statusCode > 0 && statusCode < 400;
    }
}
