/*
 * Holds build and deployment settings as mutable static fields that any code can read directly or
 * through the three getters. configure overwrites the build-time values in one call and logs them.
 * loadMetaData fills the support and account-prefix fields from the application's manifest
 * meta-data. The two methods set different fields, so they can run in either order, and until they
 * run, readers see the initial values declared here.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class BuildInfo {


    /**
     * These initial values apply only until configure replaces them; the getters return whatever
     * the fields hold at the time of the call.
     */
    public static int buildNumber = 100;
    public static String versionName = "1.0.0";
	public static int channelCode = 10;
    public static String packageName = "com.global";
    public static String environment = "prd";
    public static String region = "global";
    public static String appKey = "YOUR_APP_KEY";
    public static boolean logEnabled = true;
    public static String buildTag = "";
    public static boolean debugMode;


    public static String buildSuffix = "";


    public static String kf5AppId = "";
    public static String realAccountPrefix="";
    public static String demoAccountPrefix="";
    public static String kf5HelpAddress="";

	public static String fileName="";
	//应用名称
	public static String appName="";
	//apk文件名称
	public static String apkName="";

    /**
     * Assigns each of the eleven arguments to the static field of the same name with no checks, so
     * null strings are stored as given.
     */
    public static void configure(int buildNumber, String versionName, String packageName, int channelCode, String environment, String region, String appKey, boolean logEnabled, String buildTag, String buildSuffix,boolean debugMode) {
        BuildInfo.buildNumber = buildNumber;
        BuildInfo.versionName = versionName;
		BuildInfo.channelCode = channelCode;
        BuildInfo.packageName = packageName;
        BuildInfo.environment = environment;
        BuildInfo.region =region;
        BuildInfo.appKey = appKey;
        BuildInfo.logEnabled = logEnabled;
        BuildInfo.buildTag = buildTag;
        BuildInfo.buildSuffix = buildSuffix;
        BuildInfo.debugMode=debugMode;
        Log.d("NHJYBuildConfig_","info = "+BuildInfo.buildNumber+", "+BuildInfo.versionName+", "+BuildInfo.channelCode+", "+BuildInfo.packageName
                +", "+BuildInfo.environment+", "+BuildInfo.region+", "+BuildInfo.appKey+", "+BuildInfo.logEnabled+", "+BuildInfo.buildTag+", "+BuildInfo.debugMode);
    }


    /**
     * Reads the meta-data of the running package. If the lookup throws NameNotFoundException, the
     * exception is swallowed and every field set below keeps its previous value.
     */
    public static void loadMetaData(Context context) {
        PackageManager packageManager=context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (applicationInfo != null) {
			appName=applicationInfo.metaData.getString("APPNAME");
			apkName=applicationInfo.metaData.getString("APKNAME");
			fileName=applicationInfo.metaData.getString("FILENAME");

            kf5AppId=applicationInfo.metaData.getString("kf5_appid");
            kf5HelpAddress=applicationInfo.metaData.getString("kf5_helpaddress");
            // Bundle.getInt yields 0 for a missing key, so an absent prefix becomes the string "0"
            // rather than an empty string.
            realAccountPrefix=applicationInfo.metaData.getInt("prefix_real_account")+"";
            demoAccountPrefix=applicationInfo.metaData.getInt("prefix_demo_account")+"";
        }
    }

    public static int getBuildNumber() {
        return buildNumber;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getRegion() {
        return region;
    }

}
