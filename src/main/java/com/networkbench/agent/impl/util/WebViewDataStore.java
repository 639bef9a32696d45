/*
 * Static collections that web view callbacks fill with failed requests, loaded resources and
 * per-URL statuses, for other code to read.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.webview.WebErrorInfo;
import com.networkbench.agent.impl.webview.WebResourceInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the web views reported: failed requests, loaded resources, and the last status of each URL.
 */
public class WebViewDataStore {

    /**
     * Keyed by URL; a later status for the same URL replaces the earlier one.
     */
    public static final Map<String, Integer> statusCodeMap = new ConcurrentHashMap<String, Integer>();
    /**
     * Each add copies the list, so a reader iterates a snapshot that adds made meanwhile do not
     * change.
     */
    public static final List<WebErrorInfo> errorInfos = new CopyOnWriteArrayList<WebErrorInfo>();
    public static final List<WebResourceInfo> resourceInfos = new CopyOnWriteArrayList<WebResourceInfo>();

    public static void addErrorInfo(WebErrorInfo info) {
        errorInfos.add(info);
    }

    public static void addResourceInfo(WebResourceInfo info) {
        resourceInfos.add(info);
    }
}
