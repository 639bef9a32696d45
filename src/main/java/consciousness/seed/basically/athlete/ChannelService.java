/*
 * Records in static flags whether the service exists. isRunning is true from onCreate to onDestroy
 * and can be read anywhere in the app.
 */
package consciousness.seed.basically.athlete;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 常驻的后台服务：运行时 isRunning 为真；keepAlive 为真时退出应用不停它，只放下应用的后台任务。
 */
public class ChannelService extends Service {

    public static boolean keepAlive = false;
    public static boolean isRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }
}
