/*
 * Abstract contract for checking the thread and dispatching work to disk or main thread.
 */
package read;

/**
 * 线程池父类
 */

public abstract class ExecutorHub {
    public abstract boolean isMainThread();
    public abstract void diskIO(Runnable runnable);
    public abstract void mainThread(Runnable runnable);
}
