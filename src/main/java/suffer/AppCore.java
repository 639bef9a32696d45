/*
 * Reloads the app configuration on a background thread and reports to a callback on the main
 * thread: hula(1) on success, ventrodorsal(2, message) on failure. One shared instance keeps the
 * current task in refreshTask. While that field is set, a call without force only swaps the task's
 * callback, so the latest caller gets the result and no second reload starts.
 */
package suffer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 设置页的“取最新配置”：refreshConfig 在后台重读应用配置（highly.RemoteConfig.reload），结果在主线程
 * 交给回调（成功 1，出错 2 与信息）；refreshTask 是正在进行的那一次，页面收到结果后把它放掉。
 */
public class AppCore {
    public static final AppCore instance = new AppCore();

    public RefreshTask refreshTask;

    public static AppCore getInstance() {
        return instance;
    }

    /**
     * With force a new task replaces the field even if one exists; the old task still runs and
     * reports to its own callback.
     */
    public void refreshConfig(Activity host, boolean force, science.JetSelf callback) {
        if (refreshTask != null && !force) {
            refreshTask.setCallback(callback);
            return;
        }
        refreshTask = new RefreshTask();
        refreshTask.setCallback(callback);
        refreshTask.start();
    }

    public static class RefreshTask {
        public science.JetSelf callback;
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        public void setCallback(science.JetSelf callback) {
            this.callback = callback;
        }

        public void start() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Exception error = null;
                    try {
                        highly.RemoteConfig.getInstance().reload();
                    } catch (Exception e) {
                        error = e;
                    }
                    // error is reassigned inside the try, so it cannot be captured by the inner
                    // Runnable; this final copy can.
                    final Exception failure = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // callback is read when the result is delivered, so a callback set
                            // through setCallback during the reload receives it; null drops the
                            // result.
                            if (callback == null) {
                                return;
                            }
                            if (failure == null) {
                                callback.hula(1);
                            } else {
                                // String.valueOf turns a null exception message into the text
                                // "null" rather than passing null.
                                callback.ventrodorsal(2, String.valueOf(failure.getMessage()));
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
