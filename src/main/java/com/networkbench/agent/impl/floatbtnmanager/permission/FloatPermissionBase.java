/*
 * Base for the floating-button permission strategies: each subclass supplies checkPermission and
 * createIntent, and PermissionDialog calls both on whatever instance PermissionFactory returns.
 * checkOp queries AppOpsManager reflectively with the given op code, the caller's uid and this
 * app's package name, and counts only MODE_ALLOWED as granted.
 */
package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Binder;

import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.logging.LoggerFactory;

import java.lang.reflect.Method;

import newly.StringDecoder;

public abstract class FloatPermissionBase {

    public static final Logger LOG = LoggerFactory
            .getLogger();
    public Activity activity;

    public FloatPermissionBase(Activity activity) {
        this.activity = activity;
    }

    @TargetApi(19)
    public boolean checkOp(int op) {
        AppOpsManager manager = (AppOpsManager) activity.getSystemService(StringDecoder.decode("", ""));
        try {
            Class c = AppOpsManager.class;
            // Looked up by reflection with an (int, int, String) signature; any failure, such as a
            // missing method or a non-Integer result, is logged and reported as not granted.
            Method method = c.getDeclaredMethod(StringDecoder.decode("", ""), int.class, int.class, String.class);
            // Outside an incoming binder call, getCallingUid returns this process's own uid.
            int result = (Integer) method.invoke(manager, op, Binder.getCallingUid(), activity.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            LOG.log(StringDecoder.decode("", "") + e.getMessage());
            return false;
        }
    }

    public abstract boolean checkPermission();

    public abstract Intent createIntent();
}
