package soft;

import android.os.Handler;
import android.os.Looper;

/**
 * The main dispatcher: tasks posted to the main thread; disposing a task's handle takes it off the queue.
 */
public class MainDispatcher implements strategy.Dispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public disposal.Disposable schedule(Runnable run) {
        final Runnable task = attract.Hooks.onSchedule(run);
        handler.post(task);
        return disposal.Disposables.fromRunnable(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(task);
            }
        });
    }
}
