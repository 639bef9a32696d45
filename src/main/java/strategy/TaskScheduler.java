package strategy;

/**
 * Runs tasks on some thread; the caller hands one in.
 */
public interface TaskScheduler {

    /**
     * Schedules the task to run once.
     * @return a handle that cancels the task when disposed
     */
    disposal.Disposable schedule(Runnable run);
}
