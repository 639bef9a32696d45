/*
 * Asks the user for the floating-button permission: requestPermission gets a strategy from
 * PermissionFactory, returns true if its check passes, and otherwise shows a non-cancelable alert
 * whose one button starts the strategy's intent. The dialog field is shared by showDialog and the
 * click listener, which clears it so a later request can build a new dialog. The static accessors
 * let the anonymous listener reach the private fields.
 */
package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import newly.StringDecoder;

public class PermissionDialog {

    private AlertDialog dialog;
    private Context context;

    public PermissionDialog(Context context) {
        this.context = context;
    }

    public boolean requestPermission(Activity activity) {
        final FloatPermissionBase base = PermissionFactory.create(activity);
        // The intent is built before the check, so createIntent runs on every call even when the
        // permission is already held.
        final Intent intent = base.createIntent();
        final boolean hasPermission = base.checkPermission();
        if (hasPermission) {
            return true;
        }
        try {
            showDialog(activity, intent);
        } catch (Exception e) {
            // Clearing the field after a failed show keeps the next call from treating a broken
            // dialog as current.
            dialog = null;
            return false;
        }
        return false;
    }

    private void showDialog(final Activity activity, final Intent intent) {
        // Keeps at most one dialog on screen: a call while one is visible does nothing, and
        // requestPermission still returns false.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(StringDecoder.decode("", ""))
                .setMessage(StringDecoder.decode("", ""));
        String labelData;
        String labelKey;
        if (intent == null) {
            labelData = "";
            labelKey = "";
        } else {
            labelData = "";
            labelKey = "";
        }
        dialog = builder.setPositiveButton(StringDecoder.decode(labelData, labelKey), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (intent != null) {
                            // Started from the constructor's Context rather than the Activity
                            // passed to requestPermission.
                            getContext(PermissionDialog.this).startActivity(intent);
                        }
                        if (getDialog(PermissionDialog.this) != null) {
                            getDialog(PermissionDialog.this).dismiss();
                        }
                        // Clearing the field lets the next requestPermission build a fresh dialog.
                        setDialog(PermissionDialog.this, null);
                    }
                }).setCancelable(false).create();
        dialog.show();
    }

    public static Context getContext(PermissionDialog permissionDialog) {
        return permissionDialog.context;
    }

    public static AlertDialog getDialog(PermissionDialog permissionDialog) {
        return permissionDialog.dialog;
    }

    public static AlertDialog setDialog(PermissionDialog permissionDialog, AlertDialog dialog) {
        permissionDialog.dialog = dialog;
        return dialog;
    }
}
