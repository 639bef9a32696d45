package racial;

/**
 * The link a {@link StreamSubscriber} is handed on subscribing ({@link Subscription}: request, cancel).
 */
public interface StreamSubscription extends Subscription {
}
