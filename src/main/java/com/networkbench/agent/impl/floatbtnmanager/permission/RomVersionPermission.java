/*
 * Chooses a permission-settings intent by the integer ROM version from RomUtils.getRomVersion.
 * Version 5 gets an action intent with a URI whose scheme-specific part is the package name, and
 * versions 6 and 7 share one component with the package name as an extra. Version 8 tries a
 * component first and falls back to a package-restricted intent when nothing resolves. Other
 * versions, including -1 for unreadable output, are logged and get null.
 */
package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import newly.StringDecoder;

public class RomVersionPermission extends FloatPermissionBase {

    public RomVersionPermission(Activity activity) {
        super(activity);
    }

    @Override
    public boolean checkPermission() {
        // 24 is the app op for drawing over other apps
        return checkOp(24);
    }


    /**
     * Static so it can test an intent against any Context; true only when an activity matches with
     * MATCH_DEFAULT_ONLY, false for null.
     */
    private static boolean canResolve(Intent intent, Context context) {
        if (intent == null)
            return false;

        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public Intent createIntent() {
        int romVersion = RomUtils.getRomVersion();
        LOG.log(StringDecoder.decode("", "") + romVersion);
        Intent intent = null;
        if (romVersion == 5) {
            String packageName = activity.getPackageName();
            intent = new Intent(StringDecoder.decode("", ""));
            // Uri.fromParts puts the package name as the scheme-specific part, with no fragment.
            intent.setData(Uri.fromParts(StringDecoder.decode("", ""), packageName, null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (romVersion == 6 ||
                romVersion == 7) {
            intent = new Intent(StringDecoder.decode("", ""));
            intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), activity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (romVersion == 8) {
            intent = new Intent(StringDecoder.decode("", ""));
            intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), activity.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The fallback keeps the same action, extra and flag but limits resolution to a
            // package instead of naming a class, so any matching activity in that package can be
            // chosen.
            if (!canResolve(intent, activity)) {
                intent = new Intent(StringDecoder.decode("", ""));
                intent.setPackage(StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), activity.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

        } else {
            // For example, version 9 or the -1 failure value reaches here and null is returned, so
            // PermissionDialog shows its dialog with no activity to launch.
            LOG.log(StringDecoder.decode("", "") + romVersion);
        }
        return intent;
    }
}
