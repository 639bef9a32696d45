package law;

import android.app.Activity;
import android.app.Application;

/** The per-screen density setup under this name: {@link Initializer}. */
public class PrimaryPan {
    public static void ventrodorsal(Application app, Activity activity) {
        Initializer.init(app, activity);
    }
}
