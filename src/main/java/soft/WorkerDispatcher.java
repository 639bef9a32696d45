package soft;

import java.util.concurrent.Executors;

/**
 * The worker dispatcher: blocking work on a pool that grows as needed and reuses idle threads.
 */
public class WorkerDispatcher extends ExecutorDispatcher {
    public WorkerDispatcher() {
        super(Executors.newCachedThreadPool(), true);
    }
}
