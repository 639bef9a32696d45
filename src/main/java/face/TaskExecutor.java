/*
 * Shared thread pool reached through the static instance: execute hands each Runnable to one
 * ThreadPoolExecutor whose threads come from NamedThreadFactory.
 */
package face;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Task Executor
 *
 */
public class TaskExecutor {

    public static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public final ThreadPoolExecutor executor;

    public TaskExecutor() {
        // 9 core threads and at most 20, and extra idle threads end after 5 seconds; the
        // LinkedBlockingDeque has no capacity bound, so queued tasks wait instead of being
        // rejected.
        executor = new ThreadPoolExecutor(9, 20,
                5L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                new NamedThreadFactory()
        );
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public class NamedThreadFactory implements ThreadFactory {
        /**
         * Counter shared by every thread this factory makes; it starts at 1, so the first thread's
         * name ends in 1.
         */
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, newly.StringDecoder.decode("", "") + threadNumber.getAndIncrement());
            // One below normal priority (5 - 1 = 4). The threads are non-daemon, so running pool
            // threads keep the JVM alive.
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            thread.setDaemon(false);
            return thread;
        }
    }
}
