package money;

import android.content.Context;

/** Opens the app's kept settings (highly.AppConfig.init) for the login pages. */
public class Initializer {

    public void init(Context context) {
        highly.AppConfig.getInstance().init(context);
    }
}
