package strategy;

/**
 * Takes the values, the error or the end of a stream ({@link WishMoral}).
 */
public interface StreamObserver<T> extends WishMoral<T> {
}
