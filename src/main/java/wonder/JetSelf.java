package wonder;

import android.app.Activity;
import android.view.Window;

/**
 * {@link AppUtils} under the name its callers give it: hulda hides the keyboard; munich lets a
 * window's content reach the window's edges (no decor padding), as the sheets that set their own
 * size want it.
 */
public class JetSelf extends AppUtils {

    public static void hulda(Activity activity) {
        hideKeyboard(activity);
    }

    public static void munich(Window window) {
        window.getDecorView().setPadding(0, 0, 0, 0);
    }
}
