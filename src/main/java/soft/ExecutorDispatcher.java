/*
 * Wraps an Executor as a strategy.Dispatcher. Each task passes through attract.Hooks.onSchedule
 * and is guarded by its own disposed flag, which the returned Disposable sets. An ExecutorService
 * also gets its Future cancelled.
 */
package soft;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs each task on the given executor; disposing a task's handle cancels it (interrupting it while it runs
 * when interruptible and the executor is an ExecutorService), or keeps it from starting.
 */
public class ExecutorDispatcher implements strategy.Dispatcher {
    public final Executor executor;
    public final boolean interruptible;

    public ExecutorDispatcher(Executor executor, boolean interruptible) {
        this.executor = executor;
        this.interruptible = interruptible;
    }

    @Override
    public disposal.Disposable schedule(final Runnable run) {
        // The hook runs once, at scheduling time, and the task it returns is the one that later
        // runs.
        final Runnable task = attract.Hooks.onSchedule(run);
        final AtomicBoolean disposed = new AtomicBoolean();
        final Runnable guarded = new Runnable() {
            @Override
            public void run() {
                // The flag is checked only at start, so a task disposed while queued is skipped
                // even when the executor cannot cancel it.
                if (!disposed.get()) {
                    task.run();
                }
            }
        };
        if (executor instanceof ExecutorService) {
            final Future<?> future = ((ExecutorService) executor).submit(guarded);
            return disposal.Disposables.fromRunnable(new Runnable() {
                @Override
                public void run() {
                    disposed.set(true);
                    // The flag is set before cancel, so a task that starts in between still skips
                    // its body. With interruptible false, a running task finishes.
                    future.cancel(interruptible);
                }
            });
        }
        // Plain executors, such as DedicatedDispatcher's thread-per-task one, take this path.
        // Disposing here only stops a task that has not yet started.
        executor.execute(guarded);
        return disposal.Disposables.fromRunnable(new Runnable() {
            @Override
            public void run() {
                disposed.set(true);
            }
        });
    }
}
