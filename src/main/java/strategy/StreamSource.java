package strategy;

/**
 * Anything a {@link StreamObserver} can subscribe to.
 */
public interface StreamSource<T> {
    void subscribe(StreamObserver<? super T> observer);
}
