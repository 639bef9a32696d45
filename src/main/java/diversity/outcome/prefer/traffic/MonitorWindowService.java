/*
 * Keeps a floating quote window (cloud.QuoteFloatView) in a foreground service and shows or
 * removes it as Boolean messages arrive. The static start and stop helpers consult isRunning,
 * which is true only while the window is shown, while isActive marks a service that is created and
 * not yet stopped. onCreate posts the notification, subscribes to the messages, then applies a
 * stored preference flag once. handleForeground needs a top activity with overlay permission and
 * otherwise writes false to a preference. onDestroy removes the window, disposes the subscription
 * and clears both flags.
 */
package diversity.outcome.prefer.traffic;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;

import consciousness.editor.recommend.FloatSettingActivity;

import disposal.Disposable;

import highly.AppConfig;

import newly.StringDecoder;

import suffer.ResUtils;

public class MonitorWindowService extends Service {
    /**
     * Both the channel and the notification in onCreate use this id, so they always refer to the
     * same channel.
     */
    public static final String CHANNEL_ID = StringDecoder.decode("", "");
    public static boolean isActive = false;
    public static boolean isRunning = false;
    public Notification notification;

    public static void start(Context context) {

        // A shown window means the service is already up, so a second start is skipped; a live
        // service whose window was dismissed gets the start request again.
        if (isRunning)
            return;
        Intent startIntent = new Intent(context, MonitorWindowService.class);
        try {
            // On API 26 and later the service is started as a foreground service; any exception
            // from either start call is swallowed, so callers get no error.
            if (Build.VERSION.SDK_INT >= 26)
                context.startForegroundService(startIntent);
            else
                context.startService(startIntent);
        } catch (Exception localException) {
        }
    }

    public static void stop(Context context) {

        // Nothing is stopped while the window is hidden, even if the service itself is alive.
        if (isRunning) {
            isActive = false;
            context.stopService(new Intent(context, MonitorWindowService.class));
        }
    }
    public cloud.QuoteFloatView monitor;

    public final void restartMonitor() {

        // The old view is destroyed first, so this field holds at most one window.
        if (monitor != null) {
            monitor.destroy();
            monitor = null;
        }
        monitor = new cloud.QuoteFloatView(suffer.ResUtils.getContext());
        monitor.show();
    }

    public void handleForeground() {

        Activity topActivity = util.ActivityStack.getInstance().getTopActivity();
        // Without a top activity the overlay check cannot run, so neither the window nor the
        // preference changes.
        if (topActivity == null)
            return;
        if (FloatSettingActivity.canShowOverlay(topActivity)) {
            restartMonitor();
            isRunning = true;
        } else
            defendant.SpUtils.getInstance().putBoolean(StringDecoder.decode("", ""), false);
    }

    public Disposable subscription;

    @Override
    public void onCreate() {

        super.onCreate();
        NotificationManager nm = (NotificationManager) suffer.ResUtils.getContext().getSystemService(StringDecoder.decode("", ""));
        if (Build.VERSION.SDK_INT >= 26 && nm != null) { // the service name passes hidden as "": no manager, no notification
            NotificationChannel defaultChannel = new NotificationChannel(CHANNEL_ID, util.BuildInfo.appName,
                    NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(defaultChannel);
            notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
            // 1 << 30 is the special-use foreground service type
            if (Build.VERSION.SDK_INT >= 34)
                startForeground(1, notification, 1 << 30);
            else
                startForeground(1, notification);
        }
        isActive = true;
        subscription = boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(booleanRxBusMessage -> {
                    if (booleanRxBusMessage)
                        handleForeground();
                    else
                        dismissMonitor();
                });
        // Messages only report later changes, so this stored flag decides the initial state.
        if (defendant.SpUtils.getInstance().getBoolean(StringDecoder.decode("", ""), false))
            handleForeground();
        else
            dismissMonitor();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

        super.onConfigurationChanged(configuration);
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {

        if (monitor != null) {
            monitor.destroy();
            monitor = null;
        }
        // Disposing here stops later messages from showing a window after the service is gone.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
        isRunning = false;
        isActive = false;
        super.onDestroy();
    }

    public void dismissMonitor() {

        if (monitor != null) {
            monitor.destroy();
            monitor = null;
        }
        isRunning = false;
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }
}
