package notice;

/**
 * A subscription that is also a queue the subscriber may poll directly (fusion).
 *
 * @param <T> the value type
 */
public interface QueueSubscription<T> extends Queue<T>, racial.Subscription {

    /**
     * Asks for a fusion mode; returns the mode granted (0: none).
     */
    int requestFusion(int requestedMode);
}
