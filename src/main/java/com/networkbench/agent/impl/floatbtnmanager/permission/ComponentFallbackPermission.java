/*
 * Supplies the floating-button permission check and a settings intent that tries two fixed
 * component names in turn. It returns the first intent the package manager can resolve to an
 * activity, or null if neither resolves.
 */
package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import newly.StringDecoder;

public class ComponentFallbackPermission extends FloatPermissionBase {

    public ComponentFallbackPermission(Activity activity) {
        super(activity);
    }

    @Override
    public boolean checkPermission() {
        // 24 is the app op for drawing over other apps
        return checkOp(24);
    }

    @Override
    public Intent createIntent() {
        Intent appDetailIntent = new Intent();
        appDetailIntent.setClassName(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        appDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same Intent object is reused: if this first component resolves it is returned,
        // otherwise its class name is overwritten below and tried again.
        if (canResolve(appDetailIntent)) {
            return appDetailIntent;
        }
        appDetailIntent.setClassName(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        if (canResolve(appDetailIntent)) {
            return appDetailIntent;
        }
        return null;
    }


    /**
     * True only when at least one activity matches with MATCH_DEFAULT_ONLY; a null intent gives
     * false.
     */
    private boolean canResolve(Intent intent) {

        if (intent == null)
            return false;
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}
