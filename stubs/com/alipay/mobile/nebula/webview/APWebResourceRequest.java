package com.alipay.mobile.nebula.webview;

/*
 * Part of the stand-in for the Alipay mPaaS Nebula SDK (a vendor SDK, not to be had): a request the web view makes.
 */
public interface APWebResourceRequest {
}
