package com.alipay.mobile.nebula.appcenter.api;

/*
 * Part of the stand-in for the Alipay mPaaS Nebula SDK (a vendor SDK, not to be had): serves a page's content from the app's packages.
 */
public interface H5ContentProvider {
}
