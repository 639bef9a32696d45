/*
 * Runs DeviceIdManager.init at most once per process, using double-checked locking on a volatile
 * flag.
 */
package recover;

import android.app.Application;

public final class DeviceIdInitializer {

    public static volatile boolean initialized = false;

    public static void init(Application application) {
        if (initialized) {
            return;
        }
        synchronized (DeviceIdInitializer.class) {
            if (initialized) {
                return;
            }
            DeviceIdManager.init(application);

            // Set only after init returns, so if init throws, a later call tries again.
            initialized = true;
        }
    }
}
