package com.alipay.mobile.nebula.webview;

/*
 * Part of the stand-in for the Alipay mPaaS Nebula SDK (a vendor SDK, not to be had): answers a page's HTTP authentication request.
 */
public interface APHttpAuthHandler {
}
