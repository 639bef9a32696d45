package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.app.Activity;
import android.os.Build;

/**
 * Picks how to check and ask for the permission to draw over other apps on this device: the system's
 * overlay setting from Android 6 on, else the way of the device's ROM.
 */
public class PermissionFactory {

    public static FloatPermissionBase create(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            return new OverlayPermission(activity);
        }
        if (RomUtils.isSpecialManufacturer()) {
            return new RomVersionPermission(activity);
        }
        if (RomUtils.isManufacturerMatch()) {
            return new ComponentPermission(activity);
        }
        if (RomUtils.checkSystemProperty()) {
            return new ExtraPackagePermission(activity);
        }
        return new ComponentFallbackPermission(activity);
    }
}
