package suffer;

import android.app.Application;

/** The application base as its callers name it: string resources come through suffer.ResUtils. */
public class BaseApplication extends Application {

    public static MainApplication getInstance() {
        return MainApplication.getInstance();
    }

    public static String loadString(int resId) {
        return ResUtils.getString(resId);
    }

    public static String getStringRes(int resId) {
        return ResUtils.getString(resId);
    }

    /** Whether this is a release build (an SDK application sets it when it starts). */
    public boolean releaseMode;

    public void setReleaseMode(boolean releaseMode) {
        this.releaseMode = releaseMode;
    }

    /** Makes the given settings the app's settings. */
    public void applyConfig(highly.AppConfig config) {
        highly.AppConfig.instance = config;
    }
}
