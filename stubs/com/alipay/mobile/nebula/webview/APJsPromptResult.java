package com.alipay.mobile.nebula.webview;

/*
 * Part of the stand-in for the Alipay mPaaS Nebula SDK (a vendor SDK, not to be had): the answer to a JavaScript prompt.
 */
public interface APJsPromptResult extends APJsResult {
}
