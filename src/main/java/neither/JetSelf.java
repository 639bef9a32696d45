package neither;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The background scheduler (hula): tasks run on a shared thread pool; disposing a task's handle cancels it.
 */
public final class JetSelf implements strategy.TaskScheduler {

    private static final JetSelf IO = new JetSelf();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static JetSelf hula() {
        return IO;
    }

    @Override
    public disposal.Disposable schedule(Runnable run) {
        final Future<?> future = executor.submit(run);
        return disposal.Disposables.fromRunnable(new Runnable() {
            @Override
            public void run() {
                future.cancel(true);
            }
        });
    }
}
