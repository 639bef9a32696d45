/*
 * Handles overlay permission through Settings: createIntent targets a fixed action with a URI made
 * from a fixed prefix plus this app's package name. checkPermission reads the Boolean result of a
 * reflectively found Settings method that takes a Context.
 */
package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

import newly.StringDecoder;

public class OverlayPermission extends FloatPermissionBase {

    public OverlayPermission(Activity activity) {
        super(activity);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(StringDecoder.decode("", "") + activity.getPackageName()));
        return intent;
    }

    @Override
    public boolean checkPermission() {
        // Starts as granted, so on API levels below M (for example 22), or when the reflective
        // call fails, the check reports true.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod(StringDecoder.decode("", ""), Context.class);
                // A null receiver is passed because the method is invoked as a static method.
                result = (Boolean) canDrawOverlays.invoke(null, activity);
            } catch (Throwable e) {
                LOG.log(StringDecoder.decode("", "") + e.getMessage());
            }
        }
        return result;
    }
}
