/*
 * Routes work to disk-I/O and main-thread execution through one lazily created shared instance.
 * Every call on the instance is forwarded to activeDelegate, which starts out as a
 * DefaultExecutorHub, and the two static Executor fields let code that needs a plain Executor
 * reach the same routing.
 */
package read;

import java.util.concurrent.Executor;

/**
 * 线程池帮助类
 */

public class AppExecutors extends ExecutorHub {

    public static volatile AppExecutors instance;
    /**
     * Looks up the singleton on each execute, so this field can exist before any AppExecutors
     * instance does.
     */
    public static final Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            AppExecutors.getInstance().diskIO(command);
        }
    };
    public static final Executor mainExecutor = new Executor() {

        @Override
        public void execute(Runnable command) {
            AppExecutors.getInstance().mainThread(command);
        }
    };

    public ExecutorHub delegate;
    public ExecutorHub activeDelegate;
    public AppExecutors()
    {
        delegate = new DefaultExecutorHub();
        activeDelegate = delegate;
    }

    public static AppExecutors getInstance()
    {
        if (instance != null)
            return instance;

        // Double-checked locking: the volatile field lets the unlocked read above see a fully
        // built instance, and the second null check stops two threads from each creating one.
        synchronized (AppExecutors.class) {
            if (instance == null) {
                instance = new AppExecutors();
            }
        }

        return instance;
    }

    public static Executor getMainExecutor()
    {
        return mainExecutor;
    }

    @Override
    public boolean isMainThread() {
        return activeDelegate.isMainThread();
    }

    @Override
    public void diskIO(Runnable runnable) {
        activeDelegate.diskIO(runnable);
    }

    @Override
    public void mainThread(Runnable runnable) {
        activeDelegate.mainThread(runnable);
    }
}
