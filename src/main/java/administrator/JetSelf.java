package administrator;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread scheduler that the screens hand their event streams to ({@code biform}/{@code observeOn}):
 * each task is posted to the main looper, and disposing its handle takes it off again.
 */
public final class JetSelf implements strategy.TaskScheduler {

    private static final JetSelf MAIN = new JetSelf();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static JetSelf ventrodorsal() {
        return MAIN;
    }

    @Override
    public disposal.Disposable schedule(final Runnable run) {
        handler.post(run);
        return disposal.Disposables.fromRunnable(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(run);
            }
        });
    }
}
