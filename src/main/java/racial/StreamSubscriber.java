package racial;

/**
 * Subscribes to a {@link strategy.FlowSource}: told its link first, then the values, then the error or the end.
 */
public interface StreamSubscriber<T> {
    void onSubscribe(StreamSubscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
