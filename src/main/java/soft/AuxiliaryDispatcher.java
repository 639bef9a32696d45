package soft;

import java.util.concurrent.Executors;

/**
 * The auxiliary dispatcher: one background thread, tasks in order.
 */
public class AuxiliaryDispatcher extends ExecutorDispatcher {
    public AuxiliaryDispatcher() {
        super(Executors.newSingleThreadExecutor(), true);
    }
}
