// Stand-in for the Umeng common vendor SDK's device information: the package name is the app's own.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public class DeviceConfig {

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
