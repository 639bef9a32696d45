package com.alipay.mobile.nebula.webview;

/*
 * Part of the stand-in for the Alipay mPaaS Nebula SDK (a vendor SDK, not to be had): what a page's file chooser asks for.
 */
public interface APFileChooserParams {
}
