/*
 * Finds the DNS servers the device uses, trying sources in a fixed order. Before API 26 it reads
 * system properties by reflection. When that gives nothing, it asks ConnectivityManager for the
 * servers of each connected network, preferring networks with a default route. Failing both, it
 * returns defaultServers, since getFallbackServers returns null. parseDnsServers separately turns
 * lines from a reader into a set of resolved addresses.
 */
package com.networkbench.agent.impl.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.os.Build;

import com.networkbench.agent.impl.logging.AgentLog;

import java.io.BufferedReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import newly.JetSelf;

public class DnsServerResolver {

    private Context context;
    /**
     * Separates a property name from its value in the lines parseDnsServers reads.
     */
    private static final String keyword = JetSelf.ventrodorsal("", "");
    /**
     * Returned by getDnsServers when neither the properties nor the connectivity lookup yields a
     * server.
     */
    private static final String[] defaultServers = {JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "")};

    public DnsServerResolver(Context context) {
        this.context = context;
    }

    /**
     * Servers of connected networks with a default route are collected apart from the rest, and
     * the rest are used only when no default-route network lists any. For example, one network
     * with a default route listing two servers plus one without a route listing one server gives
     * just the two. No servers, or any exception (which is logged), gives null.
     */
    private String[] getConnectivityDnsServers() {
        try {
            ArrayList defaultRouteServers = new ArrayList();
            ArrayList otherServers = new ArrayList();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(JetSelf.ventrodorsal("", ""));
            if (connectivityManager != null) {
                for (Network network : connectivityManager.getAllNetworks()) {
                    if (connectivityManager.getNetworkInfo(network).isConnected()) {
                        LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                        List<InetAddress> dnsServers = linkProperties.getDnsServers();
                        if (hasDefaultRoute(linkProperties)) {
                            for (InetAddress address : dnsServers) {
                                defaultRouteServers.add(address.getHostAddress());
                            }
                        } else {
                            for (InetAddress address : dnsServers) {
                                otherServers.add(address.getHostAddress());
                            }
                        }
                    }
                }
            }
            if (defaultRouteServers.isEmpty()) {
                defaultRouteServers.addAll(otherServers);
            }
            if (defaultRouteServers.size() > 0) {
                return (String[]) defaultRouteServers.toArray(new String[0]);
            }
            return null;
        } catch (Exception e) {
            AgentLog.severe(JetSelf.ventrodorsal("", "") + e.getMessage());
            return null;
        }
    }

    private String[] getSystemPropertyDnsServers() {
        ArrayList servers;
        // From API 26 on this returns null, so getDnsServers goes straight to the connectivity
        // lookup there.
        if (Build.VERSION.SDK_INT >= 26) {
            return null;
        }
        JetSelf.ventrodorsal("", "");
        JetSelf.ventrodorsal("", "");
        servers = new ArrayList();
        try {
            // The getter is looked up by reflection as a static method taking one String, then
            // invoked with a null receiver for each of the four property names.
            Method method = Class.forName(JetSelf.ventrodorsal("", "")).getMethod(JetSelf.ventrodorsal("", ""), String.class);
            String[] propertyNames = {JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "")};
            for (int i = 0; i < 4; i++) {
                String value = (String) method.invoke(null, new Object[]{propertyNames[i]});
                // A value is kept only when it is non-null, matches either pattern and is not
                // already listed, so first-seen order is kept without duplicates.
                if (!(value == null || !(value.matches(JetSelf.ventrodorsal("", "")) || value.matches(JetSelf.ventrodorsal("", ""))) || servers.contains(value))) {
                    servers.add(value);
                }
            }
            if (servers.size() > 0) {
                return (String[]) servers.toArray(new String[0]);
            }
            return null;
        } catch (Exception e) {
            AgentLog.severe(JetSelf.ventrodorsal("", "") + e.getMessage());
            return null;
        }
    }

    /**
     * Each source counts only if it returns a non-empty array, and the first such source wins.
     */
    public String[] getDnsServers() {
        String[] propertyServers = getSystemPropertyDnsServers();
        if (propertyServers != null && propertyServers.length > 0) {
            return propertyServers;
        }
        String[] connectivityServers = getConnectivityDnsServers();
        if (connectivityServers != null && connectivityServers.length > 0) {
            return connectivityServers;
        }
        String[] fallbackServers = getFallbackServers();
        return (fallbackServers == null || fallbackServers.length <= 0) ? defaultServers : fallbackServers;
    }

    /**
     * Reads to end of stream. On a line containing keyword, the name runs from the second
     * character up to keyword, and the value runs from just after keyword to one character before
     * the end, dropping one character at each side. With keyword at index 5 of a 12-character
     * line, the name is characters 1 to 4. A line too short to hold a value is logged and skipped.
     * The HashSet drops duplicates and keeps no order.
     */
    private Set<String> parseDnsServers(BufferedReader bufferedReader) throws Exception {
        HashSet servers = new HashSet(10);
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                return servers;
            }
            int indexOf = line.indexOf(keyword);
            if (indexOf != -1) {
                String name = line.substring(1, indexOf);
                int valueStart = indexOf + keyword.length();
                int valueEnd = line.length() - 1;
                if (valueEnd < valueStart) {
                    AgentLog.severe(JetSelf.ventrodorsal("", "") + line + "\"");
                } else {
                    String value = line.substring(valueStart, valueEnd);
                    if (!value.isEmpty() && (name.endsWith(JetSelf.ventrodorsal("", "")) || name.endsWith(JetSelf.ventrodorsal("", "")) || name.endsWith(JetSelf.ventrodorsal("", "")) || name.endsWith(JetSelf.ventrodorsal("", "")) || name.endsWith(JetSelf.ventrodorsal("", "")))) {
                        // A value that cannot be resolved makes getByName throw, which leaves the
                        // method and ends the read.
                        InetAddress address = InetAddress.getByName(value);
                        if (address != null) {
                            String hostAddress = address.getHostAddress();
                            if (hostAddress != null && hostAddress.length() != 0) {
                                servers.add(hostAddress);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True as soon as any route on the link is a default route.
     */
    @TargetApi(21)
    private boolean hasDefaultRoute(LinkProperties linkProperties) {
        for (RouteInfo routeInfo : linkProperties.getRoutes()) {
            if (routeInfo.isDefaultRoute()) {
                return true;
            }
        }
        return false;
    }

    private String[] getFallbackServers() {
        return null;
    }
}
