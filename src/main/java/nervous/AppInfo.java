/*
 * Static, mutable device and app fields. The Build and Locale values are read once when the class
 * loads; the other fields start as empty strings until assigned.
 */
package nervous;

import android.os.Build;

import java.util.Locale;

/**
 * 上报的设备与应用信息。
 */
public class AppInfo {
    public static String assetName = "";
    public static String appVersion = "";
    public static String osVersion = Build.VERSION.RELEASE;
    public static String deviceModel = Build.MODEL;
    public static String deviceBrand = Build.BRAND;
    public static String deviceId = "";
    public static String channel = "";
    public static String platform = "";
    public static String screenSize = "";
    public static String networkType = "";
    /**
     * Holds only the language code, not the region. It is captured once, so a later locale change
     * is not reflected.
     */
    public static String language = Locale.getDefault().getLanguage();
}
