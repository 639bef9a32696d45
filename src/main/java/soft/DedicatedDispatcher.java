package soft;

import java.util.concurrent.Executor;

/**
 * The dedicated dispatcher: each task on a thread of its own.
 */
public class DedicatedDispatcher extends ExecutorDispatcher {
    public DedicatedDispatcher() {
        super(new Executor() {
            @Override
            public void execute(Runnable command) {
                new Thread(command).start();
            }
        }, false);
    }
}
