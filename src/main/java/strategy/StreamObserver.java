package strategy;

/**
 * Takes the values, the error or the end of a stream ({@link WishMoral}); an {@link AsyncStream} first hands it
 * the stream's handle.
 */
public interface StreamObserver<T> extends WishMoral<T> {

    /** Told the handle that stops the stream; observers that never stop it need not keep it. */
    default void onSubscribe(goal.StreamHandle handle) {
    }
}
