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
}
