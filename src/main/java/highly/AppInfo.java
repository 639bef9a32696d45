package highly;

/** The app's version under the names its callers use: see util.BuildInfo. */
public class AppInfo {

    public static int getVersionCode() {
        return util.BuildInfo.buildNumber;
    }

    public static String getVersionName() {
        return util.BuildInfo.versionName;
    }

    public static int getVersion() {
        return getVersionCode();
    }

    public static int versionCode() {
        return getVersionCode();
    }

    public static String versionName() {
        return getVersionName();
    }
}
