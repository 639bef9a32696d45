package strategy;

/**
 * A stream that hands its values to a {@link racial.StreamSubscriber}; subclasses do the work in subscribeActual.
 */
public abstract class FlowSource<T> {

    public final void subscribe(racial.StreamSubscriber<? super T> subscriber) {
        preparation.Checks.requireNonNull(subscriber, "subscriber is null");
        subscribeActual(subscriber);
    }

    public abstract void subscribeActual(racial.StreamSubscriber<? super T> subscriber);
}
