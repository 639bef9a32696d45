/*
 * Keeps one lazily created shared tracker; each onForeground call overwrites the stored page and
 * the wall-clock time in milliseconds.
 */
package squeeze;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记下应用回到前台时的页面与时刻。
 */
public class ForegroundTracker {
    public static ForegroundTracker instance;
    public WeakReference<Activity> activity;
    public long time;

    public static ForegroundTracker getInstance() {
        if (instance == null) {
            instance = new ForegroundTracker();
        }
        return instance;
    }

    public void onForeground(Activity activity) {
        // The page is held weakly so it can still be collected, and get() may then return null.
        this.activity = new WeakReference<>(activity);
        this.time = System.currentTimeMillis();
    }
}
