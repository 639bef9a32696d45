/*
 * Produces an intent with a fixed action and component that carries this app's package name as an
 * extra. Its permission check is the base-class app-op query.
 */
package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.app.Activity;
import android.content.Intent;

import newly.StringDecoder;

public class ExtraPackagePermission extends FloatPermissionBase {

    public ExtraPackagePermission(Activity activity) {
        super(activity);
    }

    @Override
    public Intent createIntent() {
        Intent localIntent = new Intent(StringDecoder.decode("", ""));
        localIntent.setClassName(StringDecoder.decode("", ""), StringDecoder
                .decode("", ""));
        localIntent.putExtra(StringDecoder.decode("", ""), activity.getPackageName());
        // NEW_TASK is needed because PermissionDialog starts this intent through its stored
        // Context, which need not be an Activity.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return localIntent;
    }

    @Override
    public boolean checkPermission() {
        // 24 is the app op for drawing over other apps
        return checkOp(24);
    }
}
