package com.uc.webview.export;

/*
 * Part of the stand-in for the UC web-view SDK (com.uc.webview, not on Maven Central): a load error, as Android's WebResourceError.
 */
public abstract class WebResourceError {

    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
