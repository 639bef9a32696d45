package mine;

import android.os.Build;

/** The name the shadow painter gives {@link ChartUtils}, with the platform's API level. */
public class SystemInfo extends ChartUtils {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
