/*
 * Wraps Context calls whose availability or behaviour depends on the Android API level behind
 * static methods. Top-level helpers either branch on Build.VERSION.SDK_INT (colour lookup,
 * starting a service) or delegate to one of the nested holder classes. Each holder method forwards
 * one-to-one to the matching Context method, so the platform's null, missing-resource and
 * exception behaviour passes through unchanged.
 */
package wood;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;

public class CompatUtils {

    public static final Object lockA = new Object();
    public static final Object lockB = new Object();

    public static int getColor(Context context, int color) {
        // From API 23 the colour is resolved through the Context, which applies its theme. Older
        // levels fall back to Resources.getColor without a theme.
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23.getColor(context, color);
        }
        return context.getResources().getColor(color);
    }

    public static void startService(Context context, Intent intent) {
        // From API 26 the service is started as a foreground service, so the platform expects it
        // to call startForeground shortly after starting. Earlier levels use a plain startService.
        if(Build.VERSION.SDK_INT >= 26) {
            ForegroundApi26.startForegroundService(context, intent);
        }else{
            context.startService(intent);
        }
    }

    public static int checkSelfPermission(Context context, String permission) {
        // A null permission is rejected up front. Otherwise the result is the platform's code for
        // this process's pid and uid: 0 when granted, -1 when denied.
        if(permission == null) {
            throw new IllegalArgumentException("permission is null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ActivityStarter.startActivity(context, intent, options);
    }

    public static File[] getExternalFilesDirs(Context context, String type) {
        return StorageDirs.getExternalFilesDirs(context, type);
    }

    public static Drawable getDrawable(Context context, int id) {
        return Api21.getDrawable(context, id);
    }

    public static File[] getExternalCacheDirs(Context context) {
        return StorageDirs.getExternalCacheDirs(context);
    }

    public static boolean startActivities(Context context, Intent[] intents, Bundle options) {
        ActivityStarter.startActivities(context, intents, options);
        // Reports true whenever the platform call returns; a failure reaches the caller only as an
        // exception thrown by startActivities.
        return true;
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // ResourcesCompat resolves the list against the Context's current theme, so theme
        // attributes referenced by the colour selector are applied.
        return ResourcesCompat.getColorStateList(res, id, theme);
    }

    /**
     * Holds Context methods added in API 21; each one just returns what the Context returns.
     */
    public static class Api21 {

        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }

        public static File getNoBackupFilesDir(Context context) {
            return context.getNoBackupFilesDir();
        }

        public static File getCodeCacheDir(Context context) {
            return context.getCodeCacheDir();
        }
    }

    /**
     * Holds Context methods added in API 23, including theme-aware colour lookups and typed
     * system-service access.
     */
    public static class Api23 {

        public static ColorStateList getColorStateList(Context context, int id) {
            return context.getColorStateList(id);
        }

        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }

        public static String getSystemServiceName(Context context, Class<?> serviceClass) {
            return context.getSystemServiceName(serviceClass);
        }

        public static <T> T getSystemService(Context context, Class<T> clazz) {
            return (T) context.getSystemService(clazz);
        }
    }

    public static class ForegroundApi26 {

        public static ComponentName startForegroundService(Context context, Intent intent) {
            return context.startForegroundService(intent);
        }

    }

    /**
     * The options Bundle is passed through unchanged and may be null, in which case the activities
     * start without extra options.
     */
    public static class ActivityStarter {

        public static void startActivity(Context context, Intent intent,  Bundle options) {
            context.startActivity(intent, options);
        }

        public static void startActivities(Context context, Intent[] intents,  Bundle options) {
            context.startActivities(intents, options);
        }
    }

    /**
     * Each returned array has one entry per shared or removable storage volume, and an entry can
     * be null when that volume is unavailable.
     */
    public static class StorageDirs {

        public static File[] getExternalFilesDirs(Context context, String type) {
            return context.getExternalFilesDirs(type);
        }

        public static File[] getObbDirs(Context context) {
            return context.getObbDirs();
        }

        public static File[] getExternalCacheDirs(Context context) {
            return context.getExternalCacheDirs();
        }
    }
}
