package roughly;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记下前台页面：页面 onResume 时报到，onPause 时离开；{@link #current()} 给出仍在前台的那一页。
 */
public class Tracker {
    public static final Tracker instance = new Tracker();
    public WeakReference<Activity> resumed = new WeakReference<>(null);

    public static Tracker instance() {
        return instance;
    }

    public void onResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    public void onPause(Activity activity) {
        // Compares identity, so a late onPause cannot clear a newer page. For example, if A
        // resumes, then B resumes, then A pauses, B stays current.
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }

    /**
     * Returns null when no page has reported or the page was collected.
     */
    public Activity current() {
        return resumed.get();
    }
}
