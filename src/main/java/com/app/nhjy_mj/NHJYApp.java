/*
 * Reads strings, string arrays and formatted strings through a static Context; the extra methods
 * are plain aliases that forward to these three lookups.
 */
package com.app.nhjy_mj;

import android.content.Context;

/**
 * 资源工具：第二个应用的字符串、字符串数组与格式化字符串，经它的 BaseActivity 交来的应用 Context 读取。
 */
public class NHJYApp {

    /**
     * Must be set before any lookup, because every method here dereferences it; a call while it is
     * null throws NullPointerException.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static String getResString(int resId) {
        return context.getString(resId);
    }

    public static String resString(int resId) {
        return getResString(resId);
    }

    public static String text(int resId) {
        return getResString(resId);
    }

    public static String getAppString(int resId) {
        return getResString(resId);
    }

    public static String[] getResStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static String[] resStringArray(int resId) {
        return getResStringArray(resId);
    }

    public static String[] getResArray(int resId) {
        return getResStringArray(resId);
    }

    public static String[] getAppStringArray(int resId) {
        return getResStringArray(resId);
    }

    /**
     * args fill the resource's format placeholders, e.g. a string "%1$d items" with 3 gives "3
     * items".
     */
    public static String formatResString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static String getResFormatString(int resId, Object... args) {
        return formatResString(resId, args);
    }

    public static String formatText(int resId, Object... args) {
        return formatResString(resId, args);
    }
}
