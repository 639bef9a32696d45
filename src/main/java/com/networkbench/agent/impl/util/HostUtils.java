package com.networkbench.agent.impl.util;

import java.net.InetSocketAddress;

/**
 * Host names of socket addresses, and the prefix of the agent's key in the DNS controller's requests.
 */
public class HostUtils {

    public static String keyPrefix = "";

    // The name the address was made with, without a reverse lookup.
    public static String getHost(InetSocketAddress address) {
        return address == null ? null : address.getHostString();
    }
}
