package com.alipay.mobile.nebula.webview;

/*
 * Part of the stand-in for the Alipay mPaaS Nebula SDK (a vendor SDK, not to be had): goes on with or cancels a load that met an SSL error.
 */
public interface APSslErrorHandler {
}
