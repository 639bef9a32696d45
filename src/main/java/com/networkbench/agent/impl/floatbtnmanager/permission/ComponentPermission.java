/*
 * Builds a settings intent aimed at a fixed component, swapping in a second component unless the
 * ROM version number reported by RomUtils equals 3.1. SecurityException and
 * ActivityNotFoundException select fallback components instead. Any other exception is logged and
 * yields null.
 */
package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import newly.StringDecoder;

public class ComponentPermission extends FloatPermissionBase {

    public ComponentPermission(Activity activity) {
        super(activity);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            // getRomVersionNumber returns 4.0 when the version can't be read, so that case takes
            // this branch and replaces the component set just above.
            if (RomUtils.getRomVersionNumber() != 3.1) {
                intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            }
        } catch (SecurityException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        } catch (ActivityNotFoundException oho) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        } catch (Exception e) {
            LOG.log(StringDecoder.decode("", "") + e.getMessage());
            // A null result lets PermissionDialog still show its dialog, with no activity to
            // launch from the button.
            intent = null;
        }
        return intent;
    }

    @Override
    public boolean checkPermission() {
        // 24 is the app op for drawing over other apps
        return checkOp(24);
    }
}
