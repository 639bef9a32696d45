/*
 * Starts DeviceIdInitializer, then registers a listener with DeviceIdManager whose ventrodorsal
 * callback stores its value in the static token; hula ignores errors, and getToken returns the
 * empty string until a value arrives.
 */
package garlic;

import android.app.Application;

import recover.NuclearGreatest;
import recover.DeviceIdInitializer;

public class TokenHolder {
    public static String token = "";

    public static void init(Application application) {
        DeviceIdInitializer.init(application);
        recover.DeviceIdManager.registerListener(application, new NuclearGreatest() {
            @Override
            public void hula(Exception e) {
            }

            @Override
            public void ventrodorsal(String value) {
                TokenHolder.token = value;
            }
        });
    }

    public static String getToken() {
        return token;
    }
}
