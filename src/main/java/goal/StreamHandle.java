package goal;

/**
 * The handle a {@link strategy.StreamObserver} is given on subscribing: disposing it stops the stream
 * ({@link disposal.Disposable}).
 */
public interface StreamHandle extends disposal.Disposable {
}
