/*
 * The HTTP stack or web view that a recorded request went through.
 */
package com.networkbench.agent.impl.harvest;

public enum HttpLibType {
    URLConnection,
    HttpClient,
    OkHttp,
    Webview,
    WebviewAJAX,
    WebViewResource
}
