package soft;

import java.util.concurrent.Executors;

/**
 * The default dispatcher: computation on a pool of one thread per processor, one for the whole app.
 */
public class DefaultDispatcher extends ExecutorDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors())), true);
    }

    public static DefaultDispatcher instance() {
        return INSTANCE;
    }
}
