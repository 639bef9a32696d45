/*
 * Returns ContentTypeUtil's host for the URL, unchanged.
 */
package com.networkbench.agent.impl.util;

public class UrlUtils {

    public static String getHost(String url) {
        return ContentTypeUtil.getHost(url);
    }
}
